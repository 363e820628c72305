package ge.bog.sso_client.models

/**
 * Where an onboarding flow stands: the rules the new user name is checked against.
 */
data class OnBoardingFlowStatus(
    val rules: List<Rule>
)
