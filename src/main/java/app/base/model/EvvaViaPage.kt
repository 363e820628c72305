/*
 * Serializable result contract that takes a signing application and returns a possibly null
 * signing result.
 */
package app.base.model

import activity.contract.ResultContract
import signing.SigningApplication
import signing.SigningResult
import java.io.Serializable

abstract class EvvaViaPage : ResultContract<SigningApplication, SigningResult?>(), Serializable
