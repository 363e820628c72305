package applications

/**
 * Marks a screen that takes back the result of the signing details screen it opened (signed,
 * deleted, or SCA settings to offer). Callers use no members of it: it only marks the type.
 */
interface ApplicationResult
