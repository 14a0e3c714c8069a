package unnamed

/** Parts of the data center's answer. */
class CenterData {
    class Item {
        var id: String? = null
    }

    class Config

    class Balance

    class Level

    class Record
}
