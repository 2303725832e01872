/*
 * Declares the method annotation e_2, which has no elements, and ten method annotations nested in
 * it, each with a String[] value that defaults to a one-element array. CLASS retention keeps them
 * in class files, but reflection cannot see them at run time.
 */
package com.arialyy.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS) @Target(ElementType.METHOD)
public @interface e_2 {
  @Retention(RetentionPolicy.CLASS) @Target(ElementType.METHOD) @interface a_2 {
    String[] value() default "";
  }

  @Retention(RetentionPolicy.CLASS) @Target(ElementType.METHOD) @interface b_2 {
    String[] value() default "";
  }

  /**
   * Inside e_2 the name c_2 resolves to this nested type, not to the top-level c_2.
   */
  @Retention(RetentionPolicy.CLASS) @Target(ElementType.METHOD) @interface c_2 {
    String[] value() default "";
  }

  @Retention(RetentionPolicy.CLASS) @Target(ElementType.METHOD) @interface d_2 {
    String[] value() default "";
  }

  /**
   * Cannot be named e_2, since a member type may not share its enclosing type's name.
   */
  @Retention(RetentionPolicy.CLASS) @Target(ElementType.METHOD) @interface e_3 {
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
}
