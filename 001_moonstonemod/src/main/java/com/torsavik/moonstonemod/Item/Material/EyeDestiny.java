/*
 * REDMagic subclass with no changes, so it keeps the DNABook equip rule.
 */
package com.torsavik.moonstonemod.Item.Material;

import com.torsavik.moonstonemod.Item.REDMagic;

public class EyeDestiny extends REDMagic{
}
