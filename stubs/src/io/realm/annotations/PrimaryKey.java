/*
 * Stand-in for Realm (io.realm), written for this project: objects are kept in memory.
 * Marks the primary-key field of a model; read at run time by the in-memory store.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
