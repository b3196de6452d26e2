// Stand-in for Minecraft's HumanoidModel (see README): the body parts of a humanoid.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    public final ModelPart head, body, rightArm, leftArm, rightLeg, leftLeg;
    public final ModelPart f_102808_, f_102810_, f_102811_, f_102812_, f_102813_, f_102814_;

    public HumanoidModel(ModelPart root) {
        head = root.getChild("head"); body = root.getChild("body"); rightArm = root.getChild("right_arm");
        leftArm = root.getChild("left_arm"); rightLeg = root.getChild("right_leg"); leftLeg = root.getChild("left_leg");
        f_102808_ = head; f_102810_ = body; f_102811_ = rightArm; f_102812_ = leftArm; f_102813_ = rightLeg; f_102814_ = leftLeg;
    }
}
