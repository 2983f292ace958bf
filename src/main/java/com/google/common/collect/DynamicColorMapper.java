package com.google.common.collect;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.LinkedHashMap;
import java.util.TreeMap;
import java.util.function.Function;

// Applies one of several conversions, chosen by kind.
public final class DynamicColorMapper implements Function {
  /**
   * Set once at construction. The input passed to apply must match the type for this kind, or the
   * cast throws ClassCastException.
   */
  public final int kind;

  public DynamicColorMapper(int kind) {
    this.kind = kind;
  }

    @Override
  public final Object apply(Object input) {
      // Kinds 0 to 12 turn a builder or mutable buffer into its frozen form. Kinds 13 to 28, and
      // every other value, pick a color from MaterialDynamicColors for the given DynamicScheme.
      // (Each of those is one of the palette/tone functions of a MaterialDynamicColors color; which
      // one each kind was is not known, so they follow the order material declares them in.)
      switch (kind) {
          case 0:
              return ((ImmutableList.Builder) input).build();
          case 1:
              return ((ImmutableSet.Builder) input).build();
          case 2:
              return ((ImmutableSortedSet.Builder) input).build();
          case 3:
              return ((ImmutableMap.Builder) input).build();
          case 4:
              return ImmutableListMultimap.copyOf((ListMultimap) input);
          case 5:
              return ImmutableMultiset.copyFromEntries(((Multiset) input).entrySet());
          case 6:
              return ImmutableSetMultimap.copyOf((SetMultimap) input);
          case 7:
              return ImmutableSortedMap.copyOfSorted((TreeMap) input);
          case 8:
              return ((ImmutableBiMap.Builder) input).build();
          case 9:
              return ((ImmutableRangeSet.Builder) input).build();
          case 10:
              // The accumulator's toImmutableSet() is private to Guava: reached as its collector's finisher.
              return ((java.util.stream.Collector) Sets.toImmutableEnumSet()).finisher().apply(input);
          case 11:
              // Likewise toImmutableMap(); the key/value functions only feed the accumulator, not the finisher.
              return ((java.util.stream.Collector) Maps.<Object, BoundType, Object>toImmutableEnumMap(k -> (BoundType) k, v -> v)).finisher().apply(input);
          case 12:
              return ImmutableMap.copyOf((LinkedHashMap) input);
          case 13:
              return new MaterialDynamicColors().primaryPaletteKeyColor().palette.apply((DynamicScheme) input);
          case 14:
              return new MaterialDynamicColors().primaryPaletteKeyColor().tone.apply((DynamicScheme) input);
          case 15:
              return new MaterialDynamicColors().secondaryPaletteKeyColor().palette.apply((DynamicScheme) input);
          case 16:
              return new MaterialDynamicColors().secondaryPaletteKeyColor().tone.apply((DynamicScheme) input);
          case 17:
              return new MaterialDynamicColors().tertiaryPaletteKeyColor().palette.apply((DynamicScheme) input);
          case 18:
              return new MaterialDynamicColors().tertiaryPaletteKeyColor().tone.apply((DynamicScheme) input);
          case 19:
              return new MaterialDynamicColors().neutralPaletteKeyColor().palette.apply((DynamicScheme) input);
          case 20:
              return new MaterialDynamicColors().neutralPaletteKeyColor().tone.apply((DynamicScheme) input);
          case 21:
              return new MaterialDynamicColors().neutralVariantPaletteKeyColor().palette.apply((DynamicScheme) input);
          case 22:
              return new MaterialDynamicColors().neutralVariantPaletteKeyColor().tone.apply((DynamicScheme) input);
          case 23:
              return new MaterialDynamicColors().background().palette.apply((DynamicScheme) input);
          case 24:
              return new MaterialDynamicColors().background().tone.apply((DynamicScheme) input);
          case 25:
              return new MaterialDynamicColors().onBackground().palette.apply((DynamicScheme) input);
          case 26:
              return new MaterialDynamicColors().onBackground().tone.apply((DynamicScheme) input);
          case 27:
              return new MaterialDynamicColors().onBackground().background.apply((DynamicScheme) input);
          case 28:
              return new MaterialDynamicColors().surface().palette.apply((DynamicScheme) input);
          // Every kind above 28 or below 0 ends up here, so an out-of-range kind still needs a
          // DynamicScheme input.
          default:
              return new MaterialDynamicColors().surface().tone.apply((DynamicScheme) input);
      }
    }
}
