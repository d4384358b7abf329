// Stand-in for Realm Java's RealmObject (io.realm): the base class of the objects the in-memory
// Realm stand-in stores.
package io.realm;

/**
 * Empty here, unlike Realm's RealmObject, which has methods such as isValid.
 */
public abstract class RealmObject {
}
