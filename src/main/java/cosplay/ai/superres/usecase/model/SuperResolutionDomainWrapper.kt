package cosplay.ai.superres.usecase.model

/**
 * Outcome of a super-resolution run: the URL of the upscaled image, or an error code (-1 for local
 * failures and timeouts, else the HTTP status).
 */
sealed class SuperResolutionDomainWrapper {
    data class Success(val url: String) : SuperResolutionDomainWrapper()
    data class Error(val code: Int) : SuperResolutionDomainWrapper()
}
