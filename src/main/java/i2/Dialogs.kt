package i2

typealias LoadingDialog = dialog.LoadingDialog
typealias ErrorDialog = dialog.ErrorDialog
typealias DialogHelper = dialog.AlertDialogHelper
