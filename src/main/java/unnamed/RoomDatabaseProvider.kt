/*
 * A single class, chosen by an integer mode, serves several unrelated roles: it builds segments,
 * entries and value references for a segmented map, picks one bound of a range, forwards EventBus
 * log calls to Android logging, creates media3 metadata decoders and computes adaptive track
 * selections with bitrate checkpoints. The companion object holds shared static state: a lazily
 * built Room-style database kept in database, the instance field that getDatabase checks first,
 * and ready-made instances for modes 1 to 25. It also offers display helpers that measure window
 * bounds through reflection on hidden platform classes. getDatabase stores what it builds, and
 * closeDatabase closes that stored database under its write lock and clears the field so the next
 * call builds anew. Every method that reads mode branches on it in a when block whose else branch
 * catches all unlisted values.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.util.Log
import android.view.Display
import android.view.DisplayCutout
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.text.TextDirectionHeuristicCompat
import androidx.core.text.TextDirectionHeuristicsCompat
import androidx.media3.common.Format
import androidx.media3.common.util.Clock
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection.AdaptationCheckpoint
import androidx.media3.exoplayer.trackselection.BaseTrackSelection
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.FixedTrackSelection
import androidx.media3.exoplayer.upstream.BandwidthMeter
import androidx.media3.extractor.metadata.MetadataDecoder
import androidx.media3.extractor.metadata.dvbsi.AppInfoTableDecoder
import androidx.media3.extractor.metadata.emsg.EventMessageDecoder
import androidx.media3.extractor.metadata.icy.IcyDecoder
import androidx.media3.extractor.metadata.id3.Id3Decoder
import androidx.room.migration.AutoMigrationSpec
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.github.tvbox.osc.base.App
import com.github.tvbox.osc.data.AppDataBase
import com.google.common.base.Function
import com.google.common.collect.MultimapBuilder
import com.google.common.collect.Ordering
import java.io.IOException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.BitSet
import java.util.concurrent.locks.Lock
import java.util.logging.Level
import org.greenrobot.eventbus.Logger

/**
 * The mode is fixed at construction. The map methods give modes 10 to 14 their own branches and
 * send every other value to the weak-key, weak-value branch, while apply checks only for 19.
 */
class RoomDatabaseProvider(
  @JvmField val mode: Int,
) : Function<Any?, Any?>, MenuCloseListener, Logger, EntryHelper, StateTransformer, ThrowableHandler,
  DirectionChecker, DecoderFactory {
  /**
   * Value strength for the mode: 10, 11, 13 and 14 give STRONG, and every other mode, 12 included,
   * gives WEAK.
   */
  override fun getStrengthForRemoval(): RefStrength {
    return when (mode) {
      10, 11, 13, 14 -> RefStrength.STRONG
      12 -> RefStrength.WEAK
      else -> RefStrength.WEAK
    }
  }

  /**
   * Stores value into entry in the way the mode requires. The casts make a segment or entry of the
   * wrong kind fail with ClassCastException before anything is written.
   */
  override fun setValue(
    segment: MapSegment,
    entry: SegmentEntry,
    value: Any?,
  ) {
    when (mode) {
      // Modes 10 and 13 only check the types of their arguments and store nothing.
      10 -> {
        segment as StrongDummySegment
        entry as StrongDummyEntry
        value as DummyValue?
      }
      11 -> {
        segment as StrongStrongSegment
        (entry as StrongStrongEntry).value = value
      }
      12 -> {
        val strongWeakSegment = segment as TestingLocalCache
        val strongWeakEntry = entry as StrongWeakEntry
        // For a weak value, a new WeakValueRefImpl is made on the segment's queueForValues and
        // points back to this entry. The old reference is cleared only after the new one is
        // installed, so the entry never holds a cleared reference in between.
        val previous = strongWeakEntry.valueRef
        strongWeakEntry.valueRef = WeakValueRefImpl(strongWeakSegment.queueForValues, value, strongWeakEntry)
        previous.clear()
      }
      13 -> {
        segment as WeakDummySegment
        entry as WeakDummyEntry
        value as DummyValue?
      }
      14 -> {
        segment as WeakStrongSegment
        (entry as WeakStrongEntry).value = value
      }
      else -> {
        // Same replacement as mode 12, for entries whose keys are weak as well.
        val weakWeakSegment = segment as WeakWeakSegment
        val weakWeakEntry = entry as WeakWeakEntry
        val previous = weakWeakEntry.valueRef
        weakWeakEntry.valueRef = WeakValueRefImpl(weakWeakSegment.queueForValues, value, weakWeakEntry)
        previous.clear()
      }
    }
  }

  /**
   * With no next entry this builds the plain entry type for the mode; otherwise it builds the
   * linked type that points at next, so the new entry goes in front of the existing chain.
   * Weak-key modes (13, 14 and the else branch) register the key on the segment's queueForKeys.
   */
  override fun newEntry(
    segment: MapSegment,
    key: Any?,
    hash: Int,
    next: SegmentEntry?,
  ): SegmentEntry {
    when (mode) {
      10 -> {
        segment as StrongDummySegment
        val nextEntry = next as StrongDummyEntry?
        return if (nextEntry == null) StrongDummyEntry(key, hash) else LinkedStrongDummyEntry(key, hash, nextEntry)
      }
      11 -> {
        segment as StrongStrongSegment
        val nextEntry = next as StrongStrongEntry?
        return if (nextEntry == null) StrongStrongEntry(key, hash) else LinkedStrongStrongEntry(key, hash, nextEntry)
      }
      12 -> {
        segment as TestingLocalCache
        val nextEntry = next as StrongWeakEntry?
        return if (nextEntry == null) StrongWeakEntry(key, hash) else LinkedStrongWeakEntry(key, hash, nextEntry)
      }
      13 -> {
        val weakDummySegment = segment as WeakDummySegment
        val nextEntry = next as WeakDummyEntry?
        return if (nextEntry == null) {
          WeakDummyEntry(weakDummySegment.queueForKeys, key, hash)
        } else {
          WeakEntry(weakDummySegment.queueForKeys, key, hash, nextEntry)
        }
      }
      14 -> {
        val weakStrongSegment = segment as WeakStrongSegment
        val nextEntry = next as WeakStrongEntry?
        return if (nextEntry == null) {
          WeakStrongEntry(weakStrongSegment.queueForKeys, key, hash)
        } else {
          LinkedWeakStrongEntry(weakStrongSegment.queueForKeys, key, hash, nextEntry)
        }
      }
      else -> {
        val weakWeakSegment = segment as WeakWeakSegment
        val nextEntry = next as WeakWeakEntry?
        return if (nextEntry == null) {
          WeakWeakEntry(weakWeakSegment.queueForKeys, key, hash)
        } else {
          LinkedWeakWeakEntry(weakWeakSegment.queueForKeys, key, hash, nextEntry)
        }
      }
    }
  }

  /**
   * Closing a menu needs no action here.
   */
  override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
  }

  /**
   * No menu is ever skipped.
   */
  override fun shouldSkip(menu: MenuBuilder?): Boolean = false

  /**
   * Key strength: 10, 11 and 12 are STRONG, all others WEAK. Read together with
   * getStrengthForRemoval, modes 10 and 11 are strong key and strong value, 12 is strong key and
   * weak value, 13 and 14 are weak key and strong value, and the rest are weak for both.
   */
  override fun getReferenceType(): RefStrength {
    return when (mode) {
      10, 11, 12 -> RefStrength.STRONG
      else -> RefStrength.WEAK
    }
  }

  /**
   * Copies entry into a fresh entry of the same mode whose next is newNext, keeping key and hash.
   * It returns null when no copy can be made: the weak key has been collected, or
   * MapSegment.isCollected reports the original.
   */
  override fun createWrapper(
    segment: MapSegment,
    entry: SegmentEntry,
    newNext: SegmentEntry?,
  ): SegmentEntry? {
    when (mode) {
      // Mode 10 copies only key and hash, since this entry type carries no value here.
      10 -> {
        segment as StrongDummySegment
        val original: StrongKeyEntry = entry as StrongDummyEntry
        val nextEntry = newNext as StrongDummyEntry?
        val key = original.key
        val hash = original.hash
        return if (nextEntry == null) StrongDummyEntry(key, hash) else LinkedStrongDummyEntry(key, hash, nextEntry)
      }
      11 -> {
        segment as StrongStrongSegment
        val original = entry as StrongStrongEntry
        val nextEntry = newNext as StrongStrongEntry?
        val key = original.key
        val hash = original.hash
        val copy: StrongStrongEntry =
          if (nextEntry == null) {
            StrongStrongEntry(key, hash)
          } else {
            LinkedStrongStrongEntry(key, hash, nextEntry)
          }
        // A strong value is copied by reference onto the new entry.
        copy.value = original.value
        return copy
      }
      12 -> {
        val strongWeakSegment = segment as TestingLocalCache
        val original = entry as StrongWeakEntry
        val nextEntry = newNext as StrongWeakEntry?
        val copy: StrongWeakEntry?
        if (MapSegment.isCollected(original)) {
          copy = null
        } else {
          val key = original.key
          val hash = original.hash
          val created: StrongWeakEntry =
            if (nextEntry == null) {
              StrongWeakEntry(key, hash)
            } else {
              LinkedStrongWeakEntry(key, hash, nextEntry)
            }
          // The value reference is not shared: copyFor builds a new one tied to the copy and to
          // the segment's value queue.
          created.valueRef = original.valueRef.copyFor(strongWeakSegment.queueForValues, created)
          copy = created
        }
        return copy
      }
      13 -> {
        val weakDummySegment = segment as WeakDummySegment
        val original = entry as WeakDummyEntry
        val nextEntry = newNext as WeakDummyEntry?
        val key = original.get()
        val copy: WeakDummyEntry?
        if (key == null) {
          copy = null
        } else {
          val hash = original.hash
          copy =
            if (nextEntry == null) {
              WeakDummyEntry(weakDummySegment.queueForKeys, key, hash)
            } else {
              WeakEntry(weakDummySegment.queueForKeys, key, hash, nextEntry)
            }
        }
        return copy
      }
      14 -> {
        val weakStrongSegment = segment as WeakStrongSegment
        val original = entry as WeakStrongEntry
        val nextEntry = newNext as WeakStrongEntry?
        val key = original.get()
        val copy: WeakStrongEntry?
        if (key == null) {
          copy = null
        } else {
          val hash = original.hash
          val created: WeakStrongEntry =
            if (nextEntry == null) {
              WeakStrongEntry(weakStrongSegment.queueForKeys, key, hash)
            } else {
              LinkedWeakStrongEntry(weakStrongSegment.queueForKeys, key, hash, nextEntry)
            }
          // The strong value moves to the new weak-key entry by reference.
          created.value = original.value
          copy = created
        }
        return copy
      }
      else -> {
        val weakWeakSegment = segment as WeakWeakSegment
        val original = entry as WeakWeakEntry
        val nextEntry = newNext as WeakWeakEntry?
        val key = original.get()
        var copy: WeakWeakEntry? = null
        // Both the key must still be reachable and the value not collected before a copy is built.
        if (key != null && !MapSegment.isCollected(original)) {
          val hash = original.hash
          val created: WeakWeakEntry =
            if (nextEntry == null) {
              WeakWeakEntry(weakWeakSegment.queueForKeys, key, hash)
            } else {
              LinkedWeakWeakEntry(weakWeakSegment.queueForKeys, key, hash, nextEntry)
            }
          created.valueRef = original.valueRef.copyFor(weakWeakSegment.queueForValues, created)
          copy = created
        }
        return copy
      }
    }
  }

  /**
   * One segment type per mode; any unlisted mode gets WeakWeakSegment.
   */
  override fun newSegment(map: InternalMap, initialCapacity: Int): MapSegment {
    return when (mode) {
      10 -> StrongDummySegment(map, initialCapacity)
      11 -> StrongStrongSegment(map, initialCapacity)
      12 -> TestingLocalCache(map, initialCapacity)
      13 -> WeakDummySegment(map, initialCapacity)
      14 -> WeakStrongSegment(map, initialCapacity)
      else -> WeakWeakSegment(map, initialCapacity)
    }
  }

  /**
   * The resource is returned unchanged, with no transformation.
   */
  override fun transform(state: Resource<Any>, context: Options): Resource<Any> = state

  /**
   * Messages at Level.OFF are dropped. Others are written under the tag EventBus, as the message,
   * a newline and the stack trace of e, at the priority from toLogPriority.
   * Log.getStackTraceString returns an empty string for a null throwable.
   */
  override fun log(level: Level, msg: String?, e: Throwable?) {
    if (level !== Level.OFF) {
      Log.println(
        toLogPriority(level), "EventBus",
        StringBuilders.builderOf(msg, "\n").append(Log.getStackTraceString(e)).toString()
      )
    }
  }

  /**
   * Same as the overload above, without a stack trace.
   */
  override fun log(level: Level, msg: String) {
    if (level !== Level.OFF) {
      Log.println(
        toLogPriority(level), "EventBus", msg
      )
    }
  }

  /**
   * Writes only when the GlideExecutor tag is loggable at ERROR, so the device log settings can
   * silence it.
   */
  fun logUncaught(e: Throwable) {
    if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
      Log.e(
        "GlideExecutor",
        "Request threw uncaught throwable",
        e,
      )
    }
  }

  /** Builds a track selection for every definition, with bitrate checkpoints for adaptive ones. */
  fun computeTimings(
    definitions: Array<ExoTrackSelection.Definition?>,
    bandwidthMeter: BandwidthMeter,
  ): Array<ExoTrackSelection?> {
    // One checkpoint builder per definition. It is non-null only when the definition has more than
    // one track, so only adaptive selections get checkpoints. Each builder starts with a (0, 0)
    // checkpoint.
    val builders = ArrayList<ImmutableListBuilder?>()
    for (definition in definitions) {
      val builder =
        if (definition != null && definition.tracks.size > 1) {
          val created = ImmutableList.builder()
          created.add(AdaptationCheckpoint(0L, 0L))
          created
        } else {
          null
        }
      builders.add(builder)
    }
    val length = definitions.size
    // Per definition, the bitrates of its tracks, sorted ascending. A null definition gets an
    // empty array.
    val allBitrates = arrayOfNulls<LongArray>(length)
    for (index in definitions.indices) {
      val definition = definitions[index]
      if (definition == null) {
        allBitrates[index] = LongArray(0)
      } else {
        val tracks = definition.tracks
        val bitrates = LongArray(tracks.size)
        allBitrates[index] = bitrates
        for (trackIndex in tracks.indices) {
          var bitrate = definition.group.getFormat(tracks[trackIndex]).bitrate.toLong()
          // an unknown bitrate counts as zero
          if (bitrate == -1L) bitrate = 0L
          bitrates[trackIndex] = bitrate
        }
        // After sorting, index 0 is the lowest bitrate, and the later stepping only ever moves
        // upward.
        Arrays.sort(bitrates)
      }
    }
    // nextIndices holds the bitrate index each definition has reached, and currentBitrates the
    // matching value. Both start at the lowest entry, or 0 when there are no tracks.
    val nextIndices = IntArray(length)
    val currentBitrates = LongArray(length)
    for (index in 0 until length) {
      val bitrates = allBitrates[index]!!
      currentBitrates[index] = if (bitrates.isEmpty()) 0L else bitrates[0]
    }
    // The first call passes every definition's lowest bitrate.
    AdaptiveSelection.addCheckpoints(builders, currentBitrates)
    val ordering = Ordering.natural<Double>()
    // Keys iterate in ascending order. Values under an equal key keep insertion order, so ties go
    // to the lower definition index.
    val switchPoints = MultimapBuilder.treeKeys(ordering).arrayListValues().build<Double, Int>()
    for (index in 0 until length) {
      val bitrates = allBitrates[index]!!
      if (bitrates.size > 1) {
        val logBitrates = DoubleArray(bitrates.size)
        for (position in bitrates.indices) {
          val bitrate = bitrates[position]
          // Unknown bitrates were set to 0 above; a zero bitrate counts as log 0, not negative
          // infinity.
          logBitrates[position] = if (bitrate == 0L) 0.0 else Math.log(bitrate.toDouble())
        }
        // Example: bitrates 100000, 400000 and 1600000. Each step is ln 4 ≈ 1.386 in log space,
        // and the total range is ≈ 2.773, so the midpoints normalise to 0.25 and 0.75.
        val last = bitrates.size - 1
        val totalRange = logBitrates[last] - logBitrates[0]
        for (position in 0 until last) {
          // Each gap between neighbours gives one switch point, so a definition with n bitrates
          // adds n − 1 of them. That is why the increment below never passes the last index.
          val midpoint = (logBitrates[position] + logBitrates[position + 1]) * 0.5
          // When all bitrates are equal the range is 0, and every switch point is put at 1.0 to
          // avoid dividing by zero.
          switchPoints.put(if (totalRange == 0.0) 1.0 else (midpoint - logBitrates[0]) / totalRange, index)
        }
      }
    }
    // Walking the switch points in ascending order raises one definition by one step at a time and
    // adds checkpoints after each step. Definitions whose midpoints come earlier therefore step up
    // first.
    val switchOrder = ImmutableList.copyOf(switchPoints.values())
    for (position in 0 until switchOrder.size) {
      val sourceIndex = switchOrder[position] as Int
      val nextIndex = ++nextIndices[sourceIndex]
      currentBitrates[sourceIndex] = allBitrates[sourceIndex]!![nextIndex]
      AdaptiveSelection.addCheckpoints(builders, currentBitrates)
    }
    for (index in definitions.indices) {
      if (builders[index] != null) {
        // After all steps each adaptive definition sits at its highest bitrate. Doubling it gives
        // one last set of checkpoints above the top; for example, 1600000 becomes 3200000.
        currentBitrates[index] *= 2L
      }
    }
    AdaptiveSelection.addCheckpoints(builders, currentBitrates)
    // Checkpoint lists in definition order, with an empty list where no builder exists, so indexes
    // line up with definitions.
    val allCheckpoints = ImmutableList.builder()
    for (index in builders.indices) {
      val builder = builders[index]
      allCheckpoints.add(if (builder == null) ImmutableList.of<Any>() else builder.build())
    }
    val checkpoints = allCheckpoints.build()
    // Slots for null definitions and for definitions with no tracks stay null.
    val results = arrayOfNulls<ExoTrackSelection>(definitions.size)
    for (index in definitions.indices) {
      val definition = definitions[index]
      if (definition != null) {
        val tracks = definition.tracks
        if (tracks.isNotEmpty()) {
          val selection: BaseTrackSelection
          if (tracks.size == 1) {
            // A single track gets a FixedTrackSelection and uses no checkpoints.
            selection = FixedTrackSelection(definition.group, tracks[0])
          } else {
            val trackCheckpoints = checkpoints[index] as ImmutableList<AdaptationCheckpoint>
            // These fixed values, this definition's checkpoints and the default clock are passed
            // as they stand to AdaptiveSelection.
            val threshold: Long = 25000
            val clock = Clock.DEFAULT
            selection = AdaptiveSelection(
              definition.group,
              tracks,
              bandwidthMeter,
              10000,
              threshold,
              threshold,
              1279,
              719,
              0.7f,
              0.75f,
              trackCheckpoints,
              clock,
            )
          }
          results[index] = selection
        }
      }
    }
    return results
  }

  /**
   * o must be a BoundedRange, or the cast throws. Mode 19 returns its lower bound; any other mode
   * returns its upper bound.
   */
  override fun apply(o: Any?): Any? {
    val selector = mode
    val range = o as BoundedRange
    return when (selector) {
     19 -> range.lowerBound
     else -> range.upperBound
    }
  }

  /** Creates a metadata decoder for the format's MIME type. */
  fun createDecoder(format: Format): MetadataDecoder {
    // A null or unlisted MIME type ends in IllegalArgumentException. supportsFormat accepts
    // exactly these five types, so checking it first avoids the throw.
    val mimeType = format.sampleMimeType
    if (mimeType != null) {
      when (mimeType) {
        "application/vnd.dvb.ait" -> return AppInfoTableDecoder()
        "application/x-icy" -> return IcyDecoder()
        "application/id3" -> return Id3Decoder(null)
        "application/x-emsg" -> return EventMessageDecoder()
        "application/x-scte35" -> return androidx.media3.extractor.metadata.scte35.SpliceInfoDecoder()
        else -> {}
      }
    }
    // The message shows the MIME type, which prints as null when the format has none.
    throw IllegalArgumentException(
      "Attempted to create decoder for unsupported MIME type: " + mimeType
    )
  }

  /** Returns whether the decoder supports the format.  */
  fun supportsFormat(format: Format): Boolean {
    // The constants are on the left of each comparison, so a null MIME type gives false rather
    // than an error.
    val mimeType = format.sampleMimeType
    return "application/id3" == mimeType || "application/x-emsg" == mimeType ||
      "application/x-scte35" == mimeType || "application/x-icy" == mimeType ||
      "application/vnd.dvb.ait" == mimeType
  }

  /**
   * Scans the first count characters until one has a strong direction. LEFT_TO_RIGHT (0) and the
   * LRE and LRO embeddings (14, 15) give 1. RIGHT_TO_LEFT, RIGHT_TO_LEFT_ARABIC (1, 2) and RLE,
   * RLO (16, 17) give 0. Anything else gives 2 and the scan goes on. Example: for "12ab", the
   * digits map to 2 and 'a' gives 1. If count is 0 or no strong character occurs, the result is 2.
   * count must not exceed sb.length.
   */
  fun getTextDirection(sb: CharSequence, count: Int): Int {
    var result = 2
    var i = 0
    while (i < count && result == 2) {
      val directionality = Character.getDirectionality(sb[i])
      val rule: TextDirectionHeuristicCompat = TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR
      result = when (directionality.toInt()) {
        0 -> 1
        1, 2 -> 0
        14, 15 -> 1
        16, 17 -> 0
        else -> 2
      }
      i++
    }
    return result
  }

  companion object {
    /**
     * The cached database: getDatabase fills it and closeDatabase clears it.
     */
    @JvmField
    var database: AppDataBase? = null

    /**
     * getDatabase throws unless this has been set.
     */
    @JvmField
    var instance: RoomDatabaseProvider? = null

    const val DEFAULT_MODE: Int = 0

    /**
     * The only migration that getDatabase registers by hand.
     */
    @JvmField
    val FALLBACK_MIGRATION = DbMigration()

    /**
     * One shared instance for each mode from 1 to 25. MODE_7 and MODE_7_ALT are separate objects
     * with the same mode.
     */
    @JvmField val MODE_1 = RoomDatabaseProvider(1)
    @JvmField val MODE_2 = RoomDatabaseProvider(2)
    @JvmField val MODE_3 = RoomDatabaseProvider(3)
    @JvmField val MODE_4 = RoomDatabaseProvider(4)
    @JvmField val MODE_5 = RoomDatabaseProvider(5)
    @JvmField val MODE_6 = RoomDatabaseProvider(6)
    @JvmField val MODE_7 = RoomDatabaseProvider(7)
    @JvmField val MODE_7_ALT = RoomDatabaseProvider(7)
    @JvmField val MODE_8 = RoomDatabaseProvider(8)
    @JvmField val MODE_9 = RoomDatabaseProvider(9)
    @JvmField val MODE_10 = RoomDatabaseProvider(10)
    @JvmField val MODE_11 = RoomDatabaseProvider(11)
    @JvmField val MODE_12 = RoomDatabaseProvider(12)
    @JvmField val MODE_13 = RoomDatabaseProvider(13)
    @JvmField val MODE_14 = RoomDatabaseProvider(14)
    @JvmField val MODE_15 = RoomDatabaseProvider(15)
    @JvmField val MODE_16 = RoomDatabaseProvider(16)
    @JvmField val MODE_17 = RoomDatabaseProvider(17)
    @JvmField val MODE_18 = RoomDatabaseProvider(18)
    @JvmField val MODE_19 = RoomDatabaseProvider(19)
    @JvmField val MODE_20 = RoomDatabaseProvider(20)
    @JvmField val MODE_21 = RoomDatabaseProvider(21)
    @JvmField val MODE_22 = RoomDatabaseProvider(22)
    @JvmField val MODE_23 = RoomDatabaseProvider(23)
    @JvmField val MODE_24 = RoomDatabaseProvider(24)
    @JvmField val MODE_25 = RoomDatabaseProvider(25)

    @JvmStatic
    fun getNavigationBarHeight(context: Context): Int {
      // getIdentifier returns 0 when the system dimension is not found, and the height is then
      // reported as 0.
      val resources = context.resources
      val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
      return if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
      } else {
        0
      }
    }

    @JvmStatic
    fun toLogPriority(level: Level): Int {
      // Example: Level.CONFIG (700) is below INFO (800) but not below FINE (500), so it maps to
      // Log.DEBUG. FINER (400) maps to VERBOSE, and SEVERE (1000) to ERROR.
      val value = level.intValue()
      return when {
        value < Level.INFO.intValue() -> when {
          value < Level.FINE.intValue() -> Log.VERBOSE
          else -> Log.DEBUG
        }
        value < Level.WARNING.intValue() -> Log.INFO
        value < Level.SEVERE.intValue() -> Log.WARN
        else -> Log.ERROR
      }
    }

    @JvmStatic
    fun getRealDisplaySize(display: Display): Point {
      // getRealSize fills in the full display size without subtracting system decorations.
      val point = Point()
      display.getRealSize(point)
      return point
    }

    @JvmStatic
    @Throws(IOException::class)
    fun closeDatabase() {
      // Acts only when the cached database is open. A non-null database that is already closed
      // stays in the field.
      val current: BaseDatabase? = database
      if (current != null && current.isOpen) {
        val openDatabase: BaseDatabase = database!!
        if (openDatabase.isOpen) {
          // The write side of the database's read-write lock is held while invalidation tracking
          // stops and the helper closes. finally releases it even if close throws.
          val writeLock: Lock = openDatabase.readWriteLock.writeLock()
          writeLock.lock()
          try {
            BaseDatabase.stopTracking(openDatabase.invalidationTracker)
            openDatabase.openHelper.close()
          } finally {
            writeLock.unlock()
          }
        }
        // Clearing the field makes the next getDatabase build a new database.
        database = null
      }
    }

    @JvmStatic
    fun getWindowBounds(activity: Activity): Rect {
      //获取当前屏幕宽高
      val bounds = Rect()
      // Starts from the bounds in the hidden windowConfiguration (full bounds in multi-window, app
      // bounds otherwise). On reflective failure it falls back to the display's rect size. Outside
      // multi-window it then widens the rect over the navigation bar and cutout insets.
      val cfg = activity.resources.configuration
      try {
        // windowConfiguration is a hidden field of Configuration, reached only through reflection.
        // Reflective failures land in the catch below.
        val field = Configuration::class.java.getDeclaredField("windowConfiguration")
        field.isAccessible = true
        val windowConfiguration = field.get(cfg)
        val appBounds: Rect
        if (activity.isInMultiWindowMode) {
          val result = windowConfiguration.javaClass.getDeclaredMethod("getBounds").invoke(windowConfiguration)
            ?: throw NullPointerException("null cannot be cast to non-null type android.graphics.Rect")
          appBounds = result as Rect
        } else {
          val result = windowConfiguration.javaClass.getDeclaredMethod("getAppBounds").invoke(windowConfiguration)
            ?: throw NullPointerException("null cannot be cast to non-null type android.graphics.Rect")
          appBounds = result as Rect
        }
        bounds.set(appBounds)
      } catch (ignored: ReflectiveOperationException) {
        Log.w("宝切切费勿勿费盒", ignored)
        // Fallback when reflection fails: the default display's rect size.
        activity.windowManager.defaultDisplay.getRectSize(bounds)
      }
      val display = activity.windowManager.defaultDisplay
      val screenSize = Point()
      display.getRealSize(screenSize)
      //处理非全面屏
      if (!activity.isInMultiWindowMode) {
        // Example: bottom 1794 plus a 126 px bar is 1920, equal to the screen height, so bottom
        // becomes 1920. Otherwise the same test runs on the right edge. A left edge equal to the
        // bar height sets left to 0.
        val navigationBarHeight = getNavigationBarHeight(activity)
        val realHeight = bounds.bottom + navigationBarHeight
        if (realHeight == screenSize.y) {
          bounds.bottom = realHeight
        } else {
          val realWidth = bounds.right + navigationBarHeight
          if (realWidth == screenSize.x) {
            bounds.right = realWidth
          } else if (bounds.left == navigationBarHeight) {
            bounds.left = 0
          }
        }
      }
      //处理刘海屏
      if ((bounds.width() < screenSize.x || bounds.height() < screenSize.y) && !activity.isInMultiWindowMode) {
        // The cutout lookup runs only when the bounds are still smaller than the real screen. The
        // DisplayCutout is read from the hidden DisplayInfo by reflection, and it stays null on
        // failure, which skips this step.
        var cutout: DisplayCutout? = null
        try {
          val displayInfoConstructor = Class.forName("android.view.DisplayInfo").getConstructor()
          displayInfoConstructor.isAccessible = true
          val displayInfo = displayInfoConstructor.newInstance()
          val getDisplayInfoMethod =
            display.javaClass.getDeclaredMethod("getDisplayInfo", displayInfo.javaClass)
          getDisplayInfoMethod.isAccessible = true
          getDisplayInfoMethod.invoke(display, displayInfo)
          val displayCutoutField = displayInfo.javaClass.getDeclaredField("displayCutout")
          displayCutoutField.isAccessible = true
          val temp = displayCutoutField[displayInfo]
          if (temp is DisplayCutout) {
            cutout = temp
          }
        } catch (ignored: ReflectiveOperationException) {
          Log.w("宝切切费勿勿费盒", ignored)
        }
        if (cutout != null) {
          // Each edge that sits exactly at the cutout's safe inset is moved out to the screen
          // edge. Example: top 80 with safeInsetTop 80 becomes 0, and right 1000 on a 1080 screen
          // with safeInsetRight 80 becomes 1080.
          if (bounds.left == cutout.safeInsetLeft) {
            bounds.left = 0
          }
          if (screenSize.x - bounds.right == cutout.safeInsetRight) {
            bounds.right += cutout.safeInsetRight
          }
          if (bounds.top == cutout.safeInsetTop) {
            bounds.top = 0
          }
          if (screenSize.y - bounds.bottom == cutout.safeInsetBottom) {
            bounds.bottom += cutout.safeInsetBottom
          }
        }
      }
      return bounds
    }

    /** Builds the app database by hand on first use and caches it. */
    @JvmStatic
    fun getDatabase(): AppDataBase? {
      // The instance check comes first, so every call throws while instance is null, even when a
      // database is already cached.
      try {
        if (instance == null) {
          throw RuntimeException("AppDataManager is no init")
        }
        if (database == null) {
          val app = App.instance
          if ("tvbox.v1.db".isBlank()) {
            throw IllegalArgumentException(
              "Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder"
            )
          }
          // The configuration gets one DbCallback, empty lists of type converters and auto
          // migration specs, a registry holding FALLBACK_MIGRATION, and TRUNCATE journal mode
          // resolved against the app.
          val callbacks = ArrayList<Any?>()
          val typeConverters = ArrayList<Any?>()
          val autoMigrationSpecs = ArrayList<Any?>()
          val migrationRegistry = MigrationRegistry(8)
          val migrationNotRequiredFrom = LinkedHashSet<Int>()
          val journalMode = DbJournalMode.TRUNCATE
          val migrations = arrayOf(FALLBACK_MIGRATION)
          val migrationVersions = HashSet<Int>()
          migrationVersions.add(4)
          migrationVersions.add(5)
          migrationRegistry.addMigrations(*Arrays.copyOf(migrations, 1))
          callbacks.add(DbCallback())
          for (version in migrationVersions) {
            if (migrationNotRequiredFrom.contains(version)) {
              throw IllegalArgumentException(
                "Inconsistency detected. A Migration was supplied to addMigration(Migration... migrations) that has a start or end version equal to a start version supplied to fallbackToDestructiveMigrationFrom(int... startVersions). Start version: " + version
              )
            }
          }
          val openHelperFactory = OpenHelperFactory(26)
          val config = DbConfiguration(
            app,
            openHelperFactory,
            migrationRegistry,
            callbacks,
            journalMode.`resolve$room_runtime_release`(app),
            migrationNotRequiredFrom,
            typeConverters,
            autoMigrationSpecs,
          )
          // The generated class name drops the package, turns dots into underscores and appends
          // _Impl. Here this gives com.github.tvbox.osc.data.AppDataBase_Impl.
          val fullPackage = AppDataBase::class.java.getPackage().name
          var canonicalName = AppDataBase::class.java.canonicalName
          if (fullPackage.length != 0) {
            canonicalName = canonicalName.substring(fullPackage.length + 1)
          }
          val implName = canonicalName.replace('.', '_') + "_Impl"
          val implementation: Any =
            try {
              val implClass = Class.forName(
                if (fullPackage.length == 0) implName else "$fullPackage.$implName",
                true,
                AppDataBase::class.java.classLoader,
              )
              // The class is created through its no-argument constructor. Class, access and
              // instantiation failures are rethrown as RuntimeException naming AppDataBase.
              implClass.getDeclaredConstructor().newInstance()
            } catch (e: ClassNotFoundException) {
              throw RuntimeException(
                "Cannot find implementation for " + AppDataBase::class.java.canonicalName + ". " + implName +
                  " does not exist"
              )
            } catch (e: IllegalAccessException) {
              throw RuntimeException("Cannot access the constructor " + AppDataBase::class.java.canonicalName)
            } catch (e: InstantiationException) {
              throw RuntimeException("Failed to create an instance of " + AppDataBase::class.java.canonicalName)
            }
          val db = implementation as BaseDatabase
          db.internalOpenHelper = db.createOpenHelper(config)

          // every required auto migration spec must be supplied, and nothing else
          val requiredSpecs = db.getRequiredAutoMigrationSpecs()
          val usedSpecs = BitSet()
          val specsByClass = HashMap<Class<out AutoMigrationSpec>, AutoMigrationSpec>()
          val providedSpecs = config.autoMigrationSpecs
          // Provided specs are searched from last to first, so when several match, the one added
          // last wins. Matches are marked in usedSpecs for the check below.
          for (required in requiredSpecs) {
            val specClass = required as Class<*>
            var foundIndex = -1
            for (index in providedSpecs.size - 1 downTo 0) {
              if (specClass.isAssignableFrom(providedSpecs[index]!!.javaClass)) {
                usedSpecs.set(index)
                foundIndex = index
                break
              }
            }
            if (foundIndex < 0) {
              throw IllegalArgumentException(
                "A required auto migration spec (" + specClass.canonicalName +
                  ") is missing in the database configuration."
              )
            }
            specsByClass.put(specClass as Class<out AutoMigrationSpec>, providedSpecs[foundIndex]!!)
          }
          // Any provided spec that no required spec matched is rejected, so the provided list must
          // hold exactly the needed specs.
          for (index in providedSpecs.size - 1 downTo 0) {
            if (!usedSpecs.get(index)) {
              throw IllegalArgumentException(
                "Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder."
              )
            }
          }
          // Each auto migration is added to the registry unless its nested map already has an
          // entry keyed 4 that holds key 5.
          for (migration in db.getAutoMigrations(specsByClass) as List<DbMigration>) {
            val registry = config.migrationRegistry
            val migrationsByStart = registry.migrations as LinkedHashMap<Any?, Any?>
            val containsKey: Boolean
            if (migrationsByStart.containsKey(4)) {
              var migrationsByEnd = migrationsByStart[4] as Map<Any?, Any?>?
              if (migrationsByEnd == null) {
                migrationsByEnd = emptyMap<Any?, Any?>()
              }
              containsKey = migrationsByEnd!!.containsKey(5)
            } else {
              containsKey = false
            }
            if (!containsKey) {
              registry.addMigrations(migration)
            }
          }
          val prepackagedHelper = BaseDatabase.unwrapOpenHelper(
            PrepackagedOpenHelper::class.java, db.openHelper
          ) as PrepackagedOpenHelper?
          val autoCloseHelper = BaseDatabase.unwrapOpenHelper(
            AutoCloseOpenHelper::class.java, db.openHelper
          ) as AutoCloseOpenHelper?
          val writeAheadLogging = config.journalMode == DbJournalMode.WRITE_AHEAD_LOGGING
          // Write-ahead logging is turned on only when the resolved journal mode is
          // WRITE_AHEAD_LOGGING.
          db.openHelper.setWriteAheadLoggingEnabled(writeAheadLogging)
          db.callbacks = config.callbacks
          db.setQueryExecutor(config.queryExecutor)
          ArrayDeque<Any>()
          db.setTransactionExecutor(config.transactionExecutor)

          // every required type converter must be supplied, and nothing else
          val requiredConverters = db.getRequiredTypeConverters()
          val usedConverters = BitSet()
          val providedConverters = config.typeConverters
          // Follows the same rule as the specs. Each required converter class is matched to the
          // last assignable provided converter and stored in db.typeConverters under that class.
          // Unmatched required or unused provided converters throw.
          for (entry in requiredConverters.entries) {
            val key = entry.key as Class<*>
            for (converterClass in entry.value as List<Class<*>>) {
              var foundIndex = -1
              for (index in providedConverters.size - 1 downTo 0) {
                if (converterClass.isAssignableFrom(providedConverters[index]!!.javaClass)) {
                  usedConverters.set(index)
                  foundIndex = index
                  break
                }
              }
              if (foundIndex < 0) {
                throw IllegalArgumentException(
                  "A required type converter (" + converterClass + ") for " + key.canonicalName +
                    " is missing in the database configuration."
                )
              }
              db.typeConverters.put(converterClass, providedConverters[foundIndex])
            }
          }
          for (index in providedConverters.size - 1 downTo 0) {
            if (!usedConverters.get(index)) {
              throw IllegalArgumentException(
                "Unexpected type converter " + providedConverters[index] +
                  ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder."
              )
            }
          }
          // Caching here makes later calls skip the whole build.
          database = db as AppDataBase
        }
        return database
      } catch (e: Throwable) {
        throw e
      }
    }

    @JvmStatic
    fun getSizeForCode(code: Int): Int {
      // A fixed lookup table. Codes 6 and 18 share a value, as do 8 and 30. Any unlisted code,
      // such as 13 or 19, throws IllegalArgumentException with no message.
      return when (code) {
        5 -> 80000
        6 -> 768000
        7 -> 192000
        8 -> 2250000
        9 -> 40000
        10 -> 100000
        11 -> 16000
        12 -> 7000
        14 -> 3062500
        15 -> 8000
        16 -> 256000
        17 -> 336000
        18 -> 768000
        20 -> 63750
        30 -> 2250000
        else -> throw IllegalArgumentException()
      }
    }
  }

}
