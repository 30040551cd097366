/*
 * Wraps strings so they keep their own direction inside left-to-right or right-to-left text.
 * unicodeWrap gets a string's overall direction from a heuristic and brackets the string with
 * embedding characters when that direction differs from the formatter's context. When isolating,
 * it also adds LRM or RLM marks picked by markBefore and markAfter. Those helpers ask
 * DirectionalityEstimator for the direction at the string's start or end; the estimator walks the
 * text by code point and tracks explicit embedding levels.
 */
package text.bidi;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import androidx.core.text.TextDirectionHeuristicCompat;
import androidx.core.text.TextDirectionHeuristicsCompat;

import java.util.Locale;

public final class BidiFormatter {
    /**
     * A string's direction comes from its first strong character, falling back to left-to-right.
     */
    public static final TextDirectionHeuristicCompat DEFAULT_TEXT_DIRECTION_HEURISTIC = TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR;
    public static final String LRM_STRING = Character.toString('\u200e');
    public static final String RLM_STRING = Character.toString('\u200f');
    /**
     * Both shared instances pass flags 2, so getStereoReset is true and isolated wraps also get a
     * leading mark.
     */
    public static final BidiFormatter LTR_INSTANCE = new BidiFormatter(false, 2, DEFAULT_TEXT_DIRECTION_HEURISTIC);
    public static final BidiFormatter RTL_INSTANCE = new BidiFormatter(true, 2, DEFAULT_TEXT_DIRECTION_HEURISTIC);
    public final boolean isRtlContext;
    public final int flags;
    public final TextDirectionHeuristicCompat textDirectionHeuristic;

    public static BidiFormatter getDefaultInstance() {
        boolean instanceIsRtl;
        instanceIsRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        // Returns RTL_INSTANCE when the default locale lays text out right-to-left, otherwise
        // LTR_INSTANCE.
        return DEFAULT_TEXT_DIRECTION_HEURISTIC == DEFAULT_TEXT_DIRECTION_HEURISTIC ? (instanceIsRtl ? RTL_INSTANCE : LTR_INSTANCE) : new BidiFormatter(instanceIsRtl, 2, DEFAULT_TEXT_DIRECTION_HEURISTIC);
    }

    public BidiFormatter(boolean isRtlContext, int flags, TextDirectionHeuristicCompat heuristic) {
        this.isRtlContext = isRtlContext;
        this.flags = flags;
        this.textDirectionHeuristic = heuristic;
    }

    /**
     * Null returns null. Example with LTR_INSTANCE, a first-strong heuristic and isolate true: a
     * Hebrew word is RTL, which gives LRM, an opening embedding character, the word, a closing
     * character, then LRM. The string "abc" matches the context, so both marks are empty and it
     * comes back with nothing added.
     */
    public CharSequence unicodeWrap(CharSequence str, TextDirectionHeuristicCompat heuristic,
                                    boolean isolate) {
        if (str == null) {
            return null;
        }
        boolean isRtl = heuristic.isRtl(str, 0, str.length());
        SpannableStringBuilder result = new SpannableStringBuilder();
        // The leading mark needs both the stereo-reset flag and isolation; the trailing mark below
        // needs isolation only.
        if (getStereoReset() && isolate) {
            result.append(markBefore(str,
                    isRtl ? TextDirectionHeuristicsCompat.RTL : TextDirectionHeuristicsCompat.LTR));
        }
        // Only text whose direction differs from the context is bracketed.
        if (isRtl != this.isRtlContext) {
            result.append(isRtl ? '\u202b' : '\u202a');
            result.append(str);
            result.append('\u202c');
        } else {
            result.append(str);
        }
        if (isolate) {
            result.append(markAfter(str,
                    isRtl ? TextDirectionHeuristicsCompat.RTL : TextDirectionHeuristicsCompat.LTR));
        }
        return result;
    }

    private boolean getStereoReset() {
        return (flags & 2) != 0;
    }

    /**
     * Returns LRM in an LTR context when str is RTL or starts right-to-left, and RLM in an RTL
     * context when str is LTR or starts left-to-right. Otherwise it returns an empty string.
     */
    private String markBefore(CharSequence str, TextDirectionHeuristicCompat dir) {
        // dir is the fixed RTL or LTR heuristic, which ignores the text, so isRtl repeats
        // unicodeWrap's result.
        boolean isRtl = dir.isRtl(str, 0, str.length());
        if (!isRtlContext && (isRtl || getEntryDir(str) == 1)) {
            return LRM_STRING;
        }
        return isRtlContext && (!isRtl || getEntryDir(str) == -1) ? RLM_STRING : "";
    }

    /**
     * Same rule as markBefore, but judged by the direction at the end of str.
     */
    private String markAfter(CharSequence str, TextDirectionHeuristicCompat dir) {
        boolean isRtl = dir.isRtl(str, 0, str.length());
        if (!isRtlContext && (isRtl || getExitDir(str) == 1)) {
            return LRM_STRING;
        }
        return isRtlContext && (!isRtl || getExitDir(str) == -1) ? RLM_STRING : "";
    }

    // Directions are -1 for left-to-right, 1 for right-to-left and 0 when unknown.
    public static int getEntryDir(CharSequence str) {
        return new DirectionalityEstimator(str, false).getEntryDir();
    }

    public static int getExitDir(CharSequence str) {
        return new DirectionalityEstimator(str, false).getExitDir();
    }

    public static class DirectionalityEstimator {
        /**
         * Holds Character.getDirectionality for each char value below DIR_TYPE_CACHE_SIZE, filled
         * once; other values query Character directly.
         */
        public static final byte[] DIR_TYPE_CACHE;
        private static final int DIR_TYPE_CACHE_SIZE = 1792;

        static {
            DIR_TYPE_CACHE = new byte[DIR_TYPE_CACHE_SIZE];
            for (int i = 0; i < DIR_TYPE_CACHE_SIZE; i++) {
                DIR_TYPE_CACHE[i] = Character.getDirectionality(i);
            }
        }

        public final CharSequence text;
        public final int length;
        /**
         * Cursor into text, reset by each scan and moved one code point at a time.
         */
        public int pos;
        public char lastChar;

        public DirectionalityEstimator(CharSequence text, boolean isHtml) {
            this.text = text;
            length = text.length();
        }

        /**
         * A strong character outside any embedding decides at once; content inside an embedding
         * takes the embedding's direction. Example: a right-to-left embedding, a left-to-right
         * embedding, a pop, then a Latin letter. The letter sits at level 1 after a pop, so the
         * backward walk skips the inner pair and returns 1.
         */
        int getEntryDir() {
            pos = 0;
            int embeddingLevel = 0;
            int embeddingLevelDir = 0;
            int firstNonEmptyEmbeddingLevel = 0;
            while (pos < length && firstNonEmptyEmbeddingLevel == 0) {
                switch (dirTypeForward()) {
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                        if (embeddingLevel == 0) {
                            return -1;
                        }
                        firstNonEmptyEmbeddingLevel = embeddingLevel;
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                        if (embeddingLevel == 0) {
                            return 1;
                        }
                        firstNonEmptyEmbeddingLevel = embeddingLevel;
                        break;
                    case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
                        break;
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                        embeddingLevel++;
                        embeddingLevelDir = -1;
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                        embeddingLevel++;
                        embeddingLevelDir = 1;
                        break;
                    case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                        embeddingLevel--;
                        embeddingLevelDir = 0;
                        break;
                    default:
                        // Other types record the current level; at level 0 that keeps 0, so digits
                        // or spaces let the scan go on.
                        firstNonEmptyEmbeddingLevel = embeddingLevel;
                        break;
                }
            }
            if (firstNonEmptyEmbeddingLevel == 0) {
                // Reached for empty or neutral-only text such as "123", or for openers with
                // nothing after them.
                return 0;
            }
            // The last format character was an opener, so the content sits directly inside it.
            if (embeddingLevelDir != 0) {
                return embeddingLevelDir;
            }
            // After a pop, walk back: pops raise the level and other openers lower it, until the
            // opener at the content's level is found.
            while (pos > 0) {
                switch (dirTypeBackward()) {
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                        if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                            return -1;
                        }
                        embeddingLevel--;
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                        if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                            return 1;
                        }
                        embeddingLevel--;
                        break;
                    case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                        embeddingLevel++;
                        break;
                    default:
                        break;
                }
            }
            return 0;
        }

        /**
         * Mirror of getEntryDir, working from the end. Example: a right-to-left embedding, the
         * letter "a", then a pop puts "a" at level 1. The opener at level 1 then returns 1, the
         * embedding's direction rather than the letter's.
         */
        int getExitDir() {
            pos = length;
            int embeddingLevel = 0;
            int lastNonEmptyEmbeddingLevel = 0;
            while (pos > 0) {
                switch (dirTypeBackward()) {
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                        if (embeddingLevel == 0) {
                            return -1;
                        }
                        // Only the content nearest the end records its level.
                        if (lastNonEmptyEmbeddingLevel == 0) {
                            lastNonEmptyEmbeddingLevel = embeddingLevel;
                        }
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                        if (embeddingLevel == 0) {
                            return 1;
                        }
                        if (lastNonEmptyEmbeddingLevel == 0) {
                            lastNonEmptyEmbeddingLevel = embeddingLevel;
                        }
                        break;
                    case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
                        break;
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                        // With nothing recorded, an opener at level 0, such as one ending the
                        // text, returns its own direction.
                        if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                            return -1;
                        }
                        embeddingLevel--;
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                        if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                            return 1;
                        }
                        embeddingLevel--;
                        break;
                    case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                        embeddingLevel++;
                        break;
                    default:
                        if (lastNonEmptyEmbeddingLevel == 0) {
                            lastNonEmptyEmbeddingLevel = embeddingLevel;
                        }
                        break;
                }
            }
            return 0;
        }

        /**
         * Needs pos < length; returns the directionality of the code point at pos and steps past
         * it.
         */
        private byte dirTypeForward() {
            lastChar = text.charAt(pos);
            // charCount is 2 for a surrogate pair and 1 for an unpaired high surrogate, so pos
            // always advances.
            if (Character.isHighSurrogate(lastChar)) {
                int codePoint = Character.codePointAt(text, pos);
                pos += Character.charCount(codePoint);
                return Character.getDirectionality(codePoint);
            }
            pos++;
            return lastChar < DIR_TYPE_CACHE_SIZE
                    ? DIR_TYPE_CACHE[lastChar] : Character.getDirectionality(lastChar);
        }

        /**
         * Needs pos > 0; the backward twin of dirTypeForward, joining a low surrogate with the
         * unit before it.
         */
        public byte dirTypeBackward() {
            lastChar = text.charAt(pos - 1);
            if (Character.isLowSurrogate(lastChar)) {
                int codePoint = Character.codePointBefore(text, pos);
                pos -= Character.charCount(codePoint);
                return Character.getDirectionality(codePoint);
            }
            pos--;
            return lastChar < DIR_TYPE_CACHE_SIZE
                    ? DIR_TYPE_CACHE[lastChar] : Character.getDirectionality(lastChar);
        }
    }
}
