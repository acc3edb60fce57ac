/*
 * Plays the playlist entry at the shared AudioPlayer.currentIndex on the given player, and an
 * out-of-range index is caught and logged.
 */
package app.dialogs

class PlayCurrentCoroutine(val audioPlayer: AudioPlayer, val playlist: ArrayList<String>) {

    fun playCurrent() {
        try {
            val audioPlayer = playlist.get(AudioPlayer.currentIndex)
            this.audioPlayer.playTrack(audioPlayer)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
