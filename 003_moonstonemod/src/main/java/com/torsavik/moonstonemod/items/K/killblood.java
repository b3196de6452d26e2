package com.torsavik.moonstonemod.items.K;

import com.torsavik.moonstonemod.generic.AAA;

/**
 * Blood sample made by killbottle; the stack's tag names the victim's type.
 */
public class killblood extends AAA {
}
