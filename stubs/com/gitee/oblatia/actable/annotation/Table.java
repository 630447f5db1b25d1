// Stand-in for the maker's actable annotation library, which no registry serves: marks an entity
// class and names its table.
package com.gitee.oblatia.actable.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {

    String name();

    String comment() default "";
}
