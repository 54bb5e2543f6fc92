package serializers

/** A serializer for one type. */
interface DataModel
