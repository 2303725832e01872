/*
 * Empty public class in the base package, with no members.
 */
package mlnx.com.fangutils.base;

public class BasePlaceholder {}
