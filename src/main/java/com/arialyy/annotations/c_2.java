/*
 * Declares the method annotation c_2, which has no elements, and seventeen method annotations
 * nested in it, each with a String[] value that defaults to a one-element array. CLASS retention
 * keeps them in class files but out of reach of reflection at run time. The nested names repeat
 * those in b_2 and e_2, yet c_2.a_2 and b_2.a_2 are distinct types, so a use must name the outer
 * annotation or import the right one.
 */
package com.arialyy.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS) @Target(ElementType.METHOD)
public @interface c_2 {
  @Retention(RetentionPolicy.CLASS) @Target(ElementType.METHOD) @interface a_2 {
    String[] value() default "";
  }

  /**
   * Inside c_2 the simple name b_2 means this nested type and hides the top-level b_2 of the same
   * package.
   */
  @Retention(RetentionPolicy.CLASS) @Target(ElementType.METHOD) @interface b_2 {
    String[] value() default "";
  }

  /**
   * Cannot be renamed c_2, because a member type may not share its enclosing type's simple name.
   */
  @Retention(RetentionPolicy.CLASS) @Target(ElementType.METHOD) @interface c_3 {
    String[] value() default "";
  }

  @Retention(RetentionPolicy.CLASS) @Target(ElementType.METHOD) @interface d_2 {
    String[] value() default "";
  }

  @Retention(RetentionPolicy.CLASS) @Target(ElementType.METHOD) @interface e_2 {
    String[] value() default "";
  }

  @Retention(RetentionPolicy.CLASS) @Target(ElementType.METHOD) @interface f_2 {
    String[] value() default "";
  }

  @Retention(RetentionPolicy.CLASS) @Target(ElementType.METHOD) @interface g {
    String[] value() default "";
  }

  @Retention(RetentionPolicy.CLASS) @Target(ElementType.METHOD) @interface h {
    String[] value() default "";
  }

  @Retention(RetentionPolicy.CLASS) @Target(ElementType.METHOD) @interface i {
    String[] value() default "";
  }

  @Retention(RetentionPolicy.CLASS) @Target(ElementType.METHOD) @interface j {
    String[] value() default "";
  }

  @Retention(RetentionPolicy.CLASS) @Target(ElementType.METHOD) @interface k {
    String[] value() default "";
  }

  @Retention(RetentionPolicy.CLASS) @Target(ElementType.METHOD) @interface l {
    String[] value() default "";
  }

  @Retention(RetentionPolicy.CLASS) @Target(ElementType.METHOD) @interface m {
    String[] value() default "";
  }

  @Retention(RetentionPolicy.CLASS) @Target(ElementType.METHOD) @interface n {
    String[] value() default "";
  }

  @Retention(RetentionPolicy.CLASS) @Target(ElementType.METHOD) @interface o {
    String[] value() default "";
  }

  @Retention(RetentionPolicy.CLASS) @Target(ElementType.METHOD) @interface p {
    String[] value() default "";
  }

  @Retention(RetentionPolicy.CLASS) @Target(ElementType.METHOD) @interface q {
    String[] value() default "";
  }
}
