/*
 * helper.LoadingDialog names the same class as dialog.LoadingDialog; instances of either are
 * interchangeable.
 */
package helper

typealias LoadingDialog = dialog.LoadingDialog
