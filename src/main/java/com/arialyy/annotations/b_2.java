/*
 * Declares the method annotation b_2, which has no elements, and eleven method annotations nested
 * in it, each with a String[] value that defaults to a one-element array. CLASS retention writes
 * all of them to class files, but reflection cannot read them at run time.
 */
package com.arialyy.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS) @Target(ElementType.METHOD)
public @interface b_2 {
  /**
   * Marked deprecated, so javac warns at each use; its shape matches the other nested annotations.
   */
  @Deprecated @Retention(RetentionPolicy.CLASS) @Target(ElementType.METHOD) @interface a_2 {
    String[] value() default "";
  }

  /**
   * A member type may not share its enclosing type's simple name, so this one cannot be renamed
   * b_2.
   */
  @Retention(RetentionPolicy.CLASS) @Target(ElementType.METHOD) @interface b_3 {
    String[] value() default "";
  }

  @Retention(RetentionPolicy.CLASS) @Target(ElementType.METHOD) @interface c_2 {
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
}
