/*
 * Holds one configurable double for the item registered as RAGERULER, passing that item's registry
 * path and a description to the parent config.
 */
package com.torsavik.moonstonemod.Config.Item;

import com.torsavik.moonstonemod.Config.theconfig;
import com.torsavik.moonstonemod.init.InIt;

import net.minecraftforge.common.ForgeConfigSpec;

public class ragerulerConfig extends theconfig {
    //自定义的变量类型。。。。
    public ForgeConfigSpec.DoubleValue rageV;

    //注册与本次文件对应的物品
    public ragerulerConfig(ForgeConfigSpec.Builder build) {
        super(build, InIt.RAGERULER.getId().m_135815_(), "修改狂暴统治者徽章的数值");
    }

    //添加更多的变量与注解
    @Override
    public void addConfigs(ForgeConfigSpec.Builder builder) {
        // The value is a fraction, so 0.1 means 10%; Forge keeps it between 0.01 and
        // Integer.MAX_VALUE.
        rageV = builder.comment("”0.1“是10%")
                .translation(translate(""))
                 .defineInRange("数值", 0.1, 0.01, Integer.MAX_VALUE);
    }
}
