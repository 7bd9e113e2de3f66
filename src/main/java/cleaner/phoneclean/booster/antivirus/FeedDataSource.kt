package cleaner.phoneclean.booster.antivirus

/**
 * The cards of the result feed on screen.
 */
class FeedDataSource {
    val cards: MutableList<FeedCard> = ArrayList()

    fun getCount(): Int? = cards.size

    fun setCards(list: List<FeedCard>) {
        cards.clear()
        cards.addAll(list)
    }

    companion object {
        private val instance = FeedDataSource()

        fun getInstance(): FeedDataSource = instance
    }
}
