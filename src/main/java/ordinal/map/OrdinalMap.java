/*
 * Static table that maps enum ordinals to switch branch numbers 1 through 5. For example, ordinal
 * 4 maps to branch 1 and ordinal 1 to branch 5, while index 0 stays 0 and so falls to the default
 * branch.
 */
package ordinal.map;

import ordinal.OrdinalSource;

// 枚举序号到分支编号的映射表
public abstract class OrdinalMap {
    public static final int[] ordinals;

    static {
        int[] iArr = new int[6];
        // The copy throws during class initialization if the source array has fewer than 6
        // elements. Only the length of 6 is used afterward, not the copied values.
        System.arraycopy(OrdinalSource.values, 0, iArr, 0, 6);
        ordinals = new int[iArr.length];
        try {
            ordinals[4] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[2] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            ordinals[3] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            ordinals[5] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            ordinals[1] = 5;
        } catch (NoSuchFieldError e6) {
        }
    }
}
