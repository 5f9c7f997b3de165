/*
 * Gives the loading and error dialogs of package dialog short names inside app.dialog.
 */
package app.dialog

typealias LoadingDialog = dialog.LoadingDialog
typealias ErrorDialog = dialog.ErrorDialog
