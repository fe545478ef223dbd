// Stands in for Realm's @PrimaryKey (io.realm:realm-annotations): marks the field by which the io.realm stand-in
// keeps and replaces objects. Kept at run time, since the stand-in reads it by reflection.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
