package qr.login

enum class AuthType {
    /**
     * The names are written into parcels by EvleRixParameters, so renaming one breaks reading them.
     */
    LOGIN, SCA;
}
