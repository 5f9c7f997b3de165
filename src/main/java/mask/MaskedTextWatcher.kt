/*
 * MaskedTextWatcher is another name for MaskTextWatcher and behaves the same.
 */
package mask

typealias MaskedTextWatcher = MaskTextWatcher
