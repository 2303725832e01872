package mlnx.com.fangutils.http.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 接口级配置，标在 Retrofit 接口上。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ApiConfig {
    /** 解析 data 中日期所用的格式 */
    String bodyDateFormat() default "";
}
