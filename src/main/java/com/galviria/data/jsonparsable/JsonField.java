/*
 * Marks fields that JSONParsable.parse fills, giving the JSON property name and a short code that
 * picks how read converts the value.
 */
package com.galviria.data.jsonparsable;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonField {

    String STRING = "str";
    String INT = "int";
    String LONG = "lng";
    String FLOAT = "flt";
    String DOUBLE = "dbl";
    String BOOLEAN = "bln";

    String ARRAY_LIST = "arl";

    String name();
    String type();
    /**
     * Read only when type leads to the array branch, as the element type code.
     */
    String subType() default "";

}
