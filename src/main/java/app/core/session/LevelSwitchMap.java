/*
 * Maps each LogPriority constant, by its ordinal, to a case number from 1 to 7, so code can branch
 * on priorities by number. Each assignment sits in its own try. A constant absent at run time
 * raises NoSuchFieldError, which is swallowed, and only that slot keeps 0.
 */
package app.core.session;

public abstract class LevelSwitchMap {

    public static final int[] $SwitchMap$app$core$session$LogcatLevel;

    static {
        // One slot per LogPriority constant; any slot not set below stays 0.
        $SwitchMap$app$core$session$LogcatLevel = new int[LogPriority.values().length];
    }

    static {
        try {
            $SwitchMap$app$core$session$LogcatLevel[LogPriority.VERBOSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$app$core$session$LogcatLevel[LogPriority.INFO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$app$core$session$LogcatLevel[LogPriority.WARNING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$app$core$session$LogcatLevel[LogPriority.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$app$core$session$LogcatLevel[LogPriority.WTF.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$app$core$session$LogcatLevel[LogPriority.DEBUG.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$app$core$session$LogcatLevel[LogPriority.ASSERT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
