package provisioning

/** The push-provisioning data of one card, under the name its users import. */
typealias PushProvisioningRequest = PushProvisioningObject
