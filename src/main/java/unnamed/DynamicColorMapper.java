package unnamed;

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
      switch (kind) {
          case 0:
              return ((ListBuilder) input).build();
          case 1:
              return ((SetBuilder) input).build();
          case 2:
              return ((SortedSetBuilder) input).build();
          case 3:
              return ((MapBuilder) input).build();
          case 4:
              return FrozenListMultimap.copyOf((ListMultimapBuffer) input);
          case 5:
              return FrozenMultiset.copyFromEntries(((MultisetBuffer) input).entrySet());
          case 6:
              return FrozenSetMultimap.copyOf((SetMultimapBuffer) input);
          case 7:
              return FrozenSortedMap.copyOfSorted((TreeMap) input);
          case 8:
              return ((BiMapBuilder) input).build();
          case 9:
              return ((RangeSetBuilder) input).build();
          case 10:
              return ((EnumElementsCollector) input).toFrozenSet();
          case 11:
              return ((EnumEntriesCollector) input).toFrozenMap();
          case 12:
              return FrozenMap.copyOf((LinkedHashMap) input);
          case 13:
              return MaterialDynamicColors.买购勿购免勿完((DynamicScheme) input);
          case 14:
              return MaterialDynamicColors.买免盒付((DynamicScheme) input);
          case 15:
              return MaterialDynamicColors.切付((DynamicScheme) input);
          case 16:
              return MaterialDynamicColors.切完购买((DynamicScheme) input);
          case 17:
              return MaterialDynamicColors.费购买购费费宝付((DynamicScheme) input);
          case 18:
              return MaterialDynamicColors.勿付付购勿((DynamicScheme) input);
          case 19:
              return MaterialDynamicColors.免买全完费全费((DynamicScheme) input);
          case 20:
              return MaterialDynamicColors.勿切买勿购付付全((DynamicScheme) input);
          case 21:
              return MaterialDynamicColors.盒盒勿切盒((DynamicScheme) input);
          case 22:
              return MaterialDynamicColors.购宝购付免宝((DynamicScheme) input);
          case 23:
              return MaterialDynamicColors.费免付买宝费买((DynamicScheme) input);
          case 24:
              return MaterialDynamicColors.全全费切费勿((DynamicScheme) input);
          case 25:
              return MaterialDynamicColors.宝勿完完全免购切购((DynamicScheme) input);
          case 26:
              return MaterialDynamicColors.宝免盒付免全免((DynamicScheme) input);
          case 27:
              return MaterialDynamicColors.切完完买切((DynamicScheme) input);
          case 28:
              return MaterialDynamicColors.完购买勿全费((DynamicScheme) input);
          // Every kind above 28 or below 0 ends up here, so an out-of-range kind still needs a
          // DynamicScheme input.
          default:
              return MaterialDynamicColors.付买盒免付购完勿((DynamicScheme) input);
      }
    }
}
