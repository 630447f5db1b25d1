// Stand-in for the maker's actable annotation library, which no registry serves: puts a unique index
// on the columns it lists.
package com.gitee.oblatia.actable.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Unique {

    String[] columns();
}
