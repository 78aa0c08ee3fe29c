/*
 * Kinds of member: a function, a property, or a property's getter or setter.
 */
package app.property2;

public enum MemberKind {
    FUNCTION,
    PROPERTY,
    PROPERTY_GETTER,
    PROPERTY_SETTER;

}
