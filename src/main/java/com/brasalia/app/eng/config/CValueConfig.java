/*
 * Defines three int constants, one per word list; as static final primitives they are inlined into
 * the code that uses them, so changing one needs those dependents recompiled.
 */
package com.brasalia.app.eng.config;

public class CValueConfig {

    /*********************************单词表s**********************************/
    /**
     * 四级
     */
    public final static int ENG_CET4 = 3739;

    /**
     * 六级
     */
    public final static int ENG_CET6 = 2078;

    /**
     * 考研
     */
    public final static int ENG_KAOYAN = 4533;

    /*********************************单词表e**********************************/


}
