/*
 * Registers all of the mod's content into the built-in registries and keeps each handle in a
 * public static field that the client, datagen and block code read. The fields stay null until
 * loadMod runs, and the order inside loadMod matters: the block must exist before the block entity
 * type and the item, because both are built from the block instance. Every identifier is formed
 * from one base path plus a suffix. The two boolean data components are saved with item data and
 * synced to clients. Each particle type supplies its own codec and network codec from
 * DyeableParticles.
 */
package net.synenor.partyspore.mod;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import net.synenor.partyspore.PartySporeMod;
import net.synenor.partyspore.mod.block.DyeableSporeBlock;
import net.synenor.partyspore.mod.block.entity.DyeableSporeBlockEntity;
import net.synenor.partyspore.mod.item.DyeableSporeItem;
import net.synenor.partyspore.mod.particle.DyeableParticles;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

import org.jspecify.annotations.NonNull;

public class ModRegistry
{
    /**
     * Null until loadMod has run; nothing should read these fields earlier.
     */
    public static DyeableSporeBlock DyeableSporeBlossomBlock;
    public static DyeableSporeItem DyeableSporeBlossomItem;
    public static BlockEntityType<DyeableSporeBlockEntity> DyeableSporeBlockEntityType;
    public static ParticleType<DyeableParticles> DyeableSporeBlossomAirParticles;
    public static ParticleType<DyeableParticles> DyeableSporeBlossomFallingParticles;

    public static DataComponentType<Boolean> DyeableSporeRainbowComponent;
    public static DataComponentType<Boolean> DyeableSporeGlowingComponent;

    /**
     * Root of every id registered here, e.g. the rainbow component becomes
     * party-spore:dyeable_spore_blossom_rainbow.
     */
    private static final String BasePath = "dyeable_spore_blossom";

    public static void loadMod()
    {
        // Components come first so they are ready before any item or recipe refers to them.
        registerComponents();

        // The block is registered before the block entity type and the item, because both read
        // DyeableSporeBlossomBlock, which is still null before this call.
        registerBlock();
        registerBlockEntity();
        registerItem();
        registerParticle();
    }

    private static void registerComponents()
    {
        // The persistent codec stores the flag with saved item data, and the network codec sends
        // it to clients.
        DyeableSporeRainbowComponent = Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, PartySporeMod.Id(BasePath + "_rainbow"),
                DataComponentType.<Boolean>builder()
                        .persistent(Codec.BOOL)
                        .networkSynchronized(ByteBufCodecs.BOOL)
                        .build());

        DyeableSporeGlowingComponent = Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, PartySporeMod.Id(BasePath + "_glowing"),
                DataComponentType.<Boolean>builder()
                        .persistent(Codec.BOOL)
                        .networkSynchronized(ByteBufCodecs.BOOL)
                        .build());
    }

    private static void registerBlock()
    {
        final Identifier blockId = PartySporeMod.Id(BasePath);
        // The properties must carry the same key the block is registered under, so the key is
        // built once and used for both.
        final ResourceKey<Block> blockKey = ResourceKey.create(Registries.BLOCK, blockId);

        // Light level is 0 unless the GLOWING state is true, in which case it is GlowLightLevel;
        // POPPED makes pistons break the block instead of pushing it.
        DyeableSporeBlossomBlock = Registry.register(BuiltInRegistries.BLOCK, blockKey, new DyeableSporeBlock(
                BlockBehaviour.Properties.of().setId(blockKey).mapColor(MapColor.COLOR_GREEN).pushReaction(PushReaction.POPPED).instabreak().noCollision().sound(SoundType.SPORE_BLOSSOM).lightLevel(state -> state.getValue(DyeableSporeBlock.GLOWING)?DyeableSporeBlock.GlowLightLevel:0)));
    }

    private static void registerItem()
    {
        // The item reuses the block's path; because it is registered in the item registry, the two
        // ids do not collide.
        final Identifier itemId = PartySporeMod.Id(BasePath);
        final ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, itemId);

        // useBlockDescriptionPrefix gives the item the block's translation key, so both show the
        // same name.
        DyeableSporeBlossomItem = Registry.register(BuiltInRegistries.ITEM, itemKey, new DyeableSporeItem(DyeableSporeBlossomBlock, new Item.Properties().useBlockDescriptionPrefix().setId(itemKey)));
    }

    private static void registerBlockEntity()
    {
        // The resulting type is valid only for DyeableSporeBlossomBlock, so only that block can
        // hold this block entity.
        DyeableSporeBlockEntityType = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, PartySporeMod.Id(BasePath + "_block_entity"),
                FabricBlockEntityTypeBuilder.create(DyeableSporeBlockEntity::new, DyeableSporeBlossomBlock).build());
    }

    private static void registerParticle()
    {
        // Passing false keeps this particle subject to the client's particle limit; the subclass
        // supplies the codecs used to save the particle and to send it over the network.
        DyeableSporeBlossomAirParticles = Registry.register(BuiltInRegistries.PARTICLE_TYPE, PartySporeMod.Id(BasePath + "_air"), new ParticleType<>(false)
                {
                    @Override
                    public @NonNull MapCodec<DyeableParticles> codec() {
                        return DyeableParticles.AirCodec;
                    }

                    @Override
                    public @NonNull StreamCodec<? super RegistryFriendlyByteBuf, DyeableParticles> streamCodec() {
                        return DyeableParticles.AirPacketCodec;
                    }
                });

        // Built like the air particle type, but it uses the falling codecs so the two types are
        // encoded separately.
        DyeableSporeBlossomFallingParticles = Registry.register(BuiltInRegistries.PARTICLE_TYPE, PartySporeMod.Id(BasePath + "_falling"), new ParticleType<>(false)
        {
            @Override
            public @NonNull MapCodec<DyeableParticles> codec() {
                return DyeableParticles.FallingCodec;
            }

            @Override
            public @NonNull StreamCodec<? super RegistryFriendlyByteBuf, DyeableParticles> streamCodec() {
                return DyeableParticles.FallingPacketCodec;
            }
        });
    }
}
