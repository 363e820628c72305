package ge.bog.sso_client.signin

/**
 * The user signed in but may act for no company, so the sign-in cannot be completed.
 */
class CompanyNotFoundException : Exception("No company is available for this user")
