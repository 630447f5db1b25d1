// Stand-in for the maker's actable annotation library, which no registry serves: describes the
// column of an entity field.
package com.gitee.oblatia.actable.annotation;

import com.gitee.oblatia.actable.constants.MySqlTypeConstant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {

    String name();

    MySqlTypeConstant type();

    int length() default 255;

    boolean isNull() default true;

    String comment() default "";

    boolean isAutoIncrement() default false;

    String defaultValue() default "";
}
