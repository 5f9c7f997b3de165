/*
 * Makes dialog.LoadingDialog usable under the ui package name too.
 */
package ui

typealias LoadingDialog = dialog.LoadingDialog
