// Stand-in for ARouter (com.alibaba.android.arouter.facade.annotation.Route): marks an activity
// with the path it is reached by. Kept at run time so the stand-in router can read it.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Route {
    String path();
}
