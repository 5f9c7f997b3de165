/*
 * Makes dialog.ErrorDialog available under the alerts package by this name.
 */
package alerts

typealias ErrorDialog = dialog.ErrorDialog
