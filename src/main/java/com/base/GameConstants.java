/*
 * Creates one shared instance on the first getInstance call, holding a key string field.
 */
package com.base;

/**
 * 游戏基本参数
 */
public class GameConstants
{
    static GameConstants instance;

    public String ZyKey = "YOUR_ZY_KEY";

    GameConstants(){}

    public static GameConstants getInstance()
    {
        if(instance == null)
        {
            instance = new GameConstants();
        }
        return instance;
    }
}
