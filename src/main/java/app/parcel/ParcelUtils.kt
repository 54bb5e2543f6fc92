// kotlinx.coroutines' buffered and conflated channels and their default capacity are internal.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.parcel

import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.facebook.common.file.FileTreeVisitor
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.uimanager.PixelUtil
import com.facebook.react.views.scroll.ReactScrollViewCommandHelper.ScrollCommandHandler
import com.facebook.react.views.scroll.ReactScrollViewCommandHelper.ScrollToCommandData
import com.facebook.react.views.scroll.ReactScrollViewCommandHelper.ScrollToEndCommandData
import java.io.File
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBufferedChannel
import t8.AppOwnershipOptions
import t8.AttestationParams
import t8.PlayIntegrityParams
import x4.ScrollTarget

public abstract class ParcelUtils {
  public companion object {
    @JvmField
    public var defaultMode: Int = 2

    /**
     * Writes a list of parcelables; each present element is written as 1 followed by
     * its byte length (filled in after the element) and its data, a missing one as 0.
     */
    @JvmStatic
    public fun writeTypedList(parcel: Parcel, list: List<Parcelable?>?, headerId: Int) {
      // A null list writes nothing, not even a header, so headerId is simply absent from the
      // parcel.
      if (list == null) {
        return
      }
      val headerStart: Int = beginWriteHeader(headerId, parcel)
      val size: Int = list.size
      parcel.writeInt(size)
      for (i in 0 until size) {
        val item: Parcelable? = list[i]
        if (item == null) {
          parcel.writeInt(0)
        } else {
          // The int written as 1 is a placeholder. After the element is written, the cursor jumps
          // back, overwrites it with the element's byte length and returns to itemEnd. A present
          // element is therefore prefixed by its length and a null one by 0. Example: an element
          // writing 16 bytes leaves 16 in that slot.
          val lengthPosition: Int = parcel.dataPosition()
          parcel.writeInt(1)
          val itemStart: Int = parcel.dataPosition()
          item.writeToParcel(parcel, 0)
          val itemEnd: Int = parcel.dataPosition()
          parcel.setDataPosition(lengthPosition)
          parcel.writeInt(itemEnd - itemStart)
          parcel.setDataPosition(itemEnd)
        }
      }
      endWriteHeader(headerStart, parcel)
    }

    /**
     * Packs both values into one int, so headerId and headerSize must each fit in 16 bits or they
     * collide or are lost. Example: headerId 3 with size 8 gives 0x00080003.
     */
    @JvmStatic
    public fun writeCompactHeader(
      parcel: Parcel,
      headerId: Int,
      headerSize: Int,
    ) {
      // Field id in the low 16 bits, payload size in the high 16 bits.
      parcel.writeInt(headerId or (headerSize shl 16))
    }

    /**
     * Opens a variable-length field: the id with 0xffff in its high half, then a zero size
     * placeholder. The returned position, just after the placeholder, must be passed to
     * endWriteHeader once the payload is written. Example: headerId 5 writes 0xffff0005.
     */
    @JvmStatic
    public fun beginWriteHeader(headerId: Int, parcel: Parcel): Int {
      // 0xffff in the high bits marks that the size follows as a separate int.
      parcel.writeInt(headerId or 0xffff0000.toInt())
      parcel.writeInt(0)
      return parcel.dataPosition()
    }

    @JvmStatic
    public fun endWriteHeader(headerStartPosition: Int, parcel: Parcel) {
      val currentPosition: Int = parcel.dataPosition()
      // The size placeholder sits 4 bytes before the saved start. Example: with start 100 and the
      // cursor at 140, it writes 40 at 96 and moves back to 140. Each call uses only its own saved
      // start, so headers written inside a payload nest without interfering.
      parcel.setDataPosition(headerStartPosition - 4)
      parcel.writeInt(currentPosition - headerStartPosition)
      parcel.setDataPosition(currentPosition)
    }

    /**
     * Follows the kotlinx.coroutines capacity conventions: -2 is Channel.BUFFERED, -1 CONFLATED, 0
     * RENDEZVOUS and Int.MAX_VALUE UNLIMITED.
     */
    @JvmStatic
    public fun <E> createChannel(
      capacity: Int,
      defaultsMask: Int,
      requestedOnBufferOverflow: BufferOverflow,
    ): BufferedChannel<E> {
      // Bit value 2 in defaultsMask replaces the requested policy with SUSPEND. Example: mask 3
      // gives SUSPEND whatever was requested, while mask 1 keeps the request.
      val onBufferOverflow: BufferOverflow =
          if ((defaultsMask and 2) != 0) BufferOverflow.SUSPEND
          else requestedOnBufferOverflow
      return when (capacity) {
        -2 -> {
          // With SUSPEND the buffer gets the library's default size; a drop policy instead gets a
          // single-slot buffer that applies that policy.
          if (onBufferOverflow === BufferOverflow.SUSPEND) BufferedChannel(Channel.CHANNEL_DEFAULT_CAPACITY)
          else ConflatedBufferedChannel(1, onBufferOverflow)
        }

        -1 -> {
          // Conflated capacity accepts only SUSPEND here, and require throws
          // IllegalArgumentException otherwise. The result keeps one slot and drops the oldest
          // value, so a new send replaces any unread element.
          require(onBufferOverflow === BufferOverflow.SUSPEND) {
            "CONFLATED capacity cannot be used with non-default onBufferOverflow"
          }
          ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST)
        }

        0 -> {
          // SUSPEND gives a rendezvous channel with no buffer; a drop policy again falls back to
          // one slot.
          if (onBufferOverflow === BufferOverflow.SUSPEND) BufferedChannel(0)
          else ConflatedBufferedChannel(1, onBufferOverflow)
        }

        // For this capacity onBufferOverflow is not consulted at all.
        Int.MAX_VALUE -> BufferedChannel(Int.MAX_VALUE)

        else -> {
          // Any other capacity becomes the buffer size, with the chosen policy applied when it is
          // not SUSPEND.
          if (onBufferOverflow === BufferOverflow.SUSPEND) BufferedChannel(capacity)
          else ConflatedBufferedChannel(capacity, onBufferOverflow)
        }
      }
    }

    @JvmStatic
    public fun checkArgumentNotNull(value: Any?, failureMessage: String?) {
      if (value == null) {
        throw IllegalArgumentException(failureMessage)
      }
    }

    /**
     * Walks view and every descendant depth-first, starting with view itself. Each one gets parent
     * under tag 2131361870, the same parent for all rather than its direct parent. Any view whose
     * 2131362747 tag is in axOrderList is stored in result at that value's index, so result must
     * be at least as long as axOrderList. A repeated list value uses only its first index, and
     * when two views share a value the later one visited wins.
     */
    @JvmStatic
    public fun collectViewsInOrder(
      view: View,
      parent: View,
      axOrderList: List<Any?>,
      result: Array<View?>,
    ) {
      val originalAccessibilityPriority: Any? = view.getTag(2131362747)
      view.setTag(2131361870, parent)
      if (originalAccessibilityPriority in axOrderList) {
        val index: Int = axOrderList.indexOf(originalAccessibilityPriority)
        if (index != -1) {
          result[index] = view
        }
      }
      if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
          val child: View = view.getChildAt(i)
          collectViewsInOrder(
              child,
              parent,
              axOrderList,
              result
          )
        }
      }
    }

    @JvmStatic
    public fun checkNonNegative(argument: Long, failureMessage: String) {
      // Example: checkNonNegative(-3, "count") throws IllegalArgumentException with "count (-3)
      // must be >= 0"; zero passes.
      require(argument >= 0L) { "$failureMessage ($argument) must be >= 0" }
    }

    @JvmStatic
    public fun checkRoundingNecessary(condition: Boolean) {
      if (!condition) {
        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
      }
    }

    /**
     * Reverses disableFocusOutside and collectViewsInOrder over the whole subtree: it restores
     * focusable from the Boolean saved under 2131362543 and clears the 2131361870 tag. A view with
     * nothing saved keeps its current state. The saved Boolean stays, so a later
     * disableFocusOutside keeps the first saved value instead of recording a new one.
     */
    @JvmStatic
    public fun restoreFocusState(view: View) {
      val origFocusable: Boolean? = view.getTag(2131362543) as Boolean?
      if (origFocusable != null) {
        view.isFocusable = origFocusable
      }
      val origIndicator: View? = view.getTag(2131361870) as View?
      if (origIndicator != null) {
        view.setTag(2131361870, null)
      }
      if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
          val child: View = view.getChildAt(i)
          restoreFocusState(child)
        }
      }
    }

    /**
     * Recursively deletes a file or directory. If the file is a directory, it first deletes all children.
     *
     * @return the result of deleting [file] itself.
     */
    @JvmStatic
    public fun deleteRecursively(file: File): Boolean {
      if (file.isDirectory) {
        // listFiles returns null on an I/O error, and then no children are deleted. Results for
        // children are ignored; any child left behind keeps the directory non-empty, so the final
        // delete returns false.
        val entries: Array<File>? = file.listFiles()
        if (entries != null) {
          for (entry in entries) {
            deleteRecursively(entry)
          }
        }
      }
      return file.delete()
    }

    @JvmStatic
    public fun disableFocusOutside(view: View, axOrderList: List<Any?>) {
      // Views whose 2131362747 tag is in axOrderList stay as they are. Every other view becomes
      // unfocusable, including untagged ones unless the list holds null. Children are visited
      // either way, so a listed container can still have unfocusable descendants.
      val isInNavOrder: Boolean = view.getTag(2131362747) in axOrderList
      if (!isInNavOrder) {
        // Remember the original focusable state once, before turning it off.
        if (view.getTag(2131362543) == null) {
          view.setTag(2131362543, view.isFocusable)
        }
        view.isFocusable = false
      }
      if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
          val child: View = view.getChildAt(i)
          disableFocusOutside(child, axOrderList)
        }
      }
    }

    /**
     * Parses attestation parameters from a JSON-like map.
     * Each entry is optional; a present but malformed entry throws [IllegalArgumentException].
     */
    @JvmStatic
    public fun parseAttestationParams(json: Map<*, *>): AttestationParams = AttestationParams(
        json["google"]?.let { googleRaw ->
          val googleMap: Map<*, *>? = googleRaw as? Map<*, *>
          // A key mapped to null counts as missing, because ?.let skips it. A google value that is
          // not a map, or lacks either string, fails the same way: the safe casts give null and
          // the check throws.
          val cloudProjectNumber = googleMap?.get("cloudProjectNumber") as? String
          val requestHash = googleMap?.get("requestHash") as? String
          if (cloudProjectNumber == null || requestHash == null) {
            throw IllegalArgumentException(
                "Invalid input object for PlayIntegrityParamsAndroid"
            )
          }
          PlayIntegrityParams(
              cloudProjectNumber,
              requestHash
          )
        },
        json["apple"]?.let { appleRaw ->
          val appleMap: Map<*, *> =
              appleRaw as? Map<*, *>
                  ?: throw IllegalArgumentException(
                  "Invalid input object for" +
                      " VerifyAppOwnershipOptionsIOS"
              )
          // refresh may be absent or null, giving null, or a Boolean; any other value throws.
          val refreshRaw = appleMap["refresh"]
          val refresh = when (refreshRaw) {
            null -> null
            is Boolean -> refreshRaw
            else -> throw IllegalArgumentException("Invalid Boolean input value")
          }
          AppOwnershipOptions(refresh)
        },
    )

    @JvmStatic
    public fun dispatchCommand(
      viewManager: ScrollCommandHandler<FrameLayout>,
      layout: FrameLayout?,
      commandId: Int,
      args: ReadableArray?,
    ) {
      // A null layout throws IllegalStateException from error() before commandId is looked at,
      // even for unsupported ids.
      val view: FrameLayout = layout ?: error("Required value was null.")
      when (commandId) {
        // Id 1 expects args as x, y, animated, and id 2 reads args[0] as animated. Id 3 ignores
        // args, so null args are accepted only there.
        1 -> {
          val argsValue: ReadableArray = args ?: error("Required value was null.")
          scrollToPosition(
              viewManager,
              view,
              argsValue
          )
        }

        2 -> {
          val animatedValue: Boolean = (args ?: error("Required value was null.")).getBoolean(0)
          val scrollToEndArgs: ScrollToEndCommandData = ScrollToEndCommandData(animatedValue)
          viewManager.scrollToEnd(view, scrollToEndArgs)
        }

        3 -> viewManager.flashScrollIndicators(view)
        else -> throw IllegalArgumentException(
            "Unsupported command $commandId received by ${viewManager.javaClass.simpleName}."
        )
      }
    }

    /**
     * String form of the numeric dispatch above: scrollTo, scrollToEnd and flashScrollIndicators
     * match ids 1, 2 and 3. Each branch is written out in both overloads, so a new command needs a
     * case in each.
     */
    @JvmStatic
    public fun dispatchCommand(
      viewManager: ScrollCommandHandler<FrameLayout>,
      layout: FrameLayout?,
      commandType: String,
      args: ReadableArray?,
    ) {
      val view: FrameLayout = layout ?: error("Required value was null.")
      when (commandType) {
        "scrollTo" -> {
          val argsValue: ReadableArray = args ?: error("Required value was null.")
          scrollToPosition(
              viewManager,
              view,
              argsValue
          )
        }

        "scrollToEnd" -> {
          val animatedValue: Boolean = (args ?: error("Required value was null.")).getBoolean(0)
          val scrollToEndArgs: ScrollToEndCommandData = ScrollToEndCommandData(animatedValue)
          viewManager.scrollToEnd(view, scrollToEndArgs)
        }

        "flashScrollIndicators" -> viewManager.flashScrollIndicators(view)
        else -> throw IllegalArgumentException(
            "Unsupported command $commandType received by ${viewManager.javaClass.simpleName}."
        )
      }
    }

    /**
     * Unlike restoreFocusState, this restores only focusable from the Boolean saved under
     * 2131362543 across the subtree. It leaves both that saved value and the 2131361870 tag in
     * place.
     */
    @JvmStatic
    public fun restoreFocusable(view: View) {
      val origFocusable: Boolean? = view.getTag(2131362543) as Boolean?
      if (origFocusable != null) {
        view.isFocusable = origFocusable
      }
      if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
          val child: View = view.getChildAt(i)
          restoreFocusable(child)
        }
      }
    }

    @JvmStatic
    public fun <T> scrollToPosition(
      viewManager: ScrollCommandHandler<T>,
      view: T,
      args: ReadableArray,
    ) {
      // Args are x, y, then animated; coordinates are converted from dips to pixels and rounded
      // to whole ints.
      val x: Int = Math.round(PixelUtil.toPixelFromDIP(args.getDouble(0).toFloat()))
      // Example: at display density 2, args (10.4, 20.0, true) give 20.8 rounded to 21 and 40
      // pixels.
      val y: Int = Math.round(PixelUtil.toPixelFromDIP(args.getDouble(1).toFloat()))
      val animated: Boolean = args.getBoolean(2)
      val scrollDispatchArgs: ScrollToCommandData = ScrollToCommandData(x, y, animated)
      viewManager.scrollTo(view, scrollDispatchArgs)
    }

    /**
     * Recursively walks the file tree, invoking the provided visitor for each file and directory.
     *
     * @param visitor The [FileTreeVisitor] to use for callbacks during traversal.
     */
    @JvmStatic
    public fun walkFileTree(file: File, visitor: FileTreeVisitor) {
      // Callbacks run in this order: pre-visit, then each entry in listFiles order with
      // subdirectories walked fully before the next entry, then post-visit. A plain file passed as
      // the root still gets both directory callbacks; listFiles returns null for it, so nothing
      // else is visited.
      visitor.preVisitDirectory(file)
      val entries: Array<File>? = file.listFiles()
      if (entries != null) {
        for (entry in entries) {
          if (entry.isDirectory) {
            walkFileTree(entry, visitor)
          } else {
            visitor.visitFile(entry)
          }
        }
      }
      visitor.postVisitDirectory(file)
    }

    /**
     * Like every write helper below, a null value writes nothing. Otherwise one Parcel write is
     * wrapped in beginWriteHeader and endWriteHeader, so its byte size is filled in afterward.
     */
    @JvmStatic
    public fun writeBundle(parcel: Parcel, headerId: Int, bundle: Bundle?) {
      if (bundle == null) {
        return
      }
      val headerStart: Int = beginWriteHeader(headerId, parcel)
      parcel.writeBundle(bundle)
      endWriteHeader(headerStart, parcel)
    }

    @JvmStatic
    public fun writeByteArray(parcel: Parcel, headerId: Int, bytes: ByteArray?) {
      if (bytes == null) {
        return
      }
      val headerStart: Int = beginWriteHeader(headerId, parcel)
      parcel.writeByteArray(bytes)
      endWriteHeader(headerStart, parcel)
    }

    @JvmStatic
    public fun writeByteArrayArray(parcel: Parcel, headerId: Int, arrays: Array<ByteArray?>?) {
      if (arrays == null) {
        return
      }
      val headerStart: Int = beginWriteHeader(headerId, parcel)
      val length: Int = arrays.size
      // The count comes first, then each inner array in order, so the payload is the count
      // followed by exactly that many arrays.
      parcel.writeInt(length)
      for (i in 0 until length) {
        parcel.writeByteArray(arrays[i])
      }
      endWriteHeader(headerStart, parcel)
    }

    @JvmStatic
    public fun writeIBinder(parcel: Parcel, headerId: Int, binder: IBinder?) {
      if (binder == null) {
        return
      }
      val headerStart: Int = beginWriteHeader(headerId, parcel)
      parcel.writeStrongBinder(binder)
      endWriteHeader(headerStart, parcel)
    }

    @JvmStatic
    public fun writeIntArray(parcel: Parcel, headerId: Int, values: IntArray?) {
      if (values == null) {
        return
      }
      val headerStart: Int = beginWriteHeader(headerId, parcel)
      parcel.writeIntArray(values)
      endWriteHeader(headerStart, parcel)
    }

    @JvmStatic
    public fun writeIntegerList(parcel: Parcel, list: List<Int>?, headerId: Int) {
      if (list == null) {
        return
      }
      val headerStart: Int = beginWriteHeader(headerId, parcel)
      val size: Int = list.size
      // The count comes first, then each value as a plain int with no per-element marker, since
      // elements cannot be null.
      parcel.writeInt(size)
      for (i in 0 until size) {
        parcel.writeInt(list[i])
      }
      endWriteHeader(headerStart, parcel)
    }

    @JvmStatic
    public fun writeParcelable(parcel: Parcel, headerId: Int, parcelable: Parcelable?, flags: Int) {
      if (parcelable == null) {
        return
      }
      val headerStart: Int = beginWriteHeader(headerId, parcel)
      // flags are passed straight to writeToParcel. Unlike the list and array helpers, no presence
      // marker or element length is added; the header size alone bounds the data.
      parcelable.writeToParcel(parcel, flags)
      endWriteHeader(headerStart, parcel)
    }

    @JvmStatic
    public fun writeString(parcel: Parcel, headerId: Int, value: String?) {
      if (value == null) {
        return
      }
      val headerStart: Int = beginWriteHeader(headerId, parcel)
      parcel.writeString(value)
      endWriteHeader(headerStart, parcel)
    }

    @JvmStatic
    public fun writeStringArray(parcel: Parcel, headerId: Int, values: Array<String?>?) {
      if (values == null) {
        return
      }
      val headerStart: Int = beginWriteHeader(headerId, parcel)
      parcel.writeStringArray(values)
      endWriteHeader(headerStart, parcel)
    }

    @JvmStatic
    public fun writeStringList(parcel: Parcel, list: List<String?>?, headerId: Int) {
      if (list == null) {
        return
      }
      val headerStart: Int = beginWriteHeader(headerId, parcel)
      parcel.writeStringList(list)
      endWriteHeader(headerStart, parcel)
    }

    /**
     * Writes an array of parcelables in the same element layout as [writeTypedList],
     * passing [flags] to each element.
     */
    @JvmStatic
    public fun writeTypedArray(
      parcel: Parcel,
      headerId: Int,
      items: Array<out Parcelable?>?,
      flags: Int,
    ) {
      if (items == null) {
        return
      }
      val headerStart: Int = beginWriteHeader(headerId, parcel)
      val length: Int = items.size
      parcel.writeInt(length)
      for (i in 0 until length) {
        val item: Parcelable? = items[i]
        if (item == null) {
          parcel.writeInt(0)
        } else {
          // Uses the same placeholder as writeTypedList: the 1 is overwritten with the element's
          // byte length. The only difference is that flags reach each element.
          val lengthPosition: Int = parcel.dataPosition()
          parcel.writeInt(1)
          val itemStart: Int = parcel.dataPosition()
          item.writeToParcel(parcel, flags)
          val itemEnd: Int = parcel.dataPosition()
          parcel.setDataPosition(lengthPosition)
          parcel.writeInt(itemEnd - itemStart)
          parcel.setDataPosition(itemEnd)
        }
      }
      endWriteHeader(headerStart, parcel)
    }
  }

  /**
   * The only abstract member, which a subclass must supply; the companion helpers need no
   * instance.
   */
  public abstract fun handle(target: ScrollTarget, first: Float, second: Float)
}
