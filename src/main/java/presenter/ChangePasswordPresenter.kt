/*
 * ChangePasswordPresenter is another name for app.presenter.ChangePasswordViewModel, not a
 * separate class.
 */
package presenter

typealias ChangePasswordPresenter = app.presenter.ChangePasswordViewModel
