/*
 * Two phases of the capture screen: a shot awaiting save or delete, or live shooting.
 */
package photo

enum class CaptureState {
    SAVE_STATE,
    PHOTO_STATE
}
