/*
 * EditProfileRepository here is only another name for app.presenter.EditProfileViewModel, the same
 * type.
 */
package data

typealias EditProfileRepository = app.presenter.EditProfileViewModel
