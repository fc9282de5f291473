package me.torrilix.merchant.feature.auth

/**
 * Failure to read a credential.
 *
 * It carries the step it is reported under: [reportStep] defaults to `"parse-credential"`.
 */
internal class CredentialReadException(message: String, val reportStep: String = "parse-credential") : Exception(message)
