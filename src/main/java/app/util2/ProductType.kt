/*
 * Only subscriptions are listed. Queries pass typeName, not the constant's name.
 */
package app.util2

/** A Play Billing product type, under the name that the billing client's queries take. */
enum class ProductType(val typeName: String) {
    SUBS("subs"),
}
