/*
 * Holds a spawner whose world, position and block-event calls are bound to this tile, ticks it,
 * and stores its state in the tile's saved tag. The update packet sends that tag, minus the
 * spawn-potential list, and the receiving side loads it through handleUpdateTag. Block events
 * reach the spawner first. On load, when a world is set and func_201670_d is false, the owning
 * MobSpawnerBlock is told about the tile.
 */
package de.valterel.spawner.server.entities.tile;

import de.valterel.spawner.mod.Spawner;
import de.valterel.spawner.server.accesstransforms.MobAbstractSpawner;
import de.valterel.spawner.server.blocks.MobSpawnerBlock;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.WeightedSpawnerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class MobSpawnerTileEntity extends TileEntity implements ITickableTileEntity {
	/**
	 * The anonymous spawner answers with this tile's world and position fields as they stand when
	 * it asks.
	 */
	private final MobAbstractSpawner spawner = new MobAbstractSpawner() {

		// Block events are sent for this mod's spawner block, so the event id reaches this tile
		// entity through its block event handler.
		public void func_98267_a(int p_98267_1_) {
			MobSpawnerTileEntity.this.field_145850_b.func_175641_c(MobSpawnerTileEntity.this.field_174879_c,
					Spawner.BLOCK_SPAWNER.get(), p_98267_1_, 0);
		}

		public World func_98271_a() {
			return MobSpawnerTileEntity.this.field_145850_b;
		}

		public BlockPos func_177221_b() {
			return MobSpawnerTileEntity.this.field_174879_c;
		}

		@Override
		public void func_184993_a(WeightedSpawnerEntity p_184993_1_) {
			super.func_184993_a(p_184993_1_);
			// This is skipped while the tile has no world. Otherwise the unchanged block state is
			// passed as both old and new, so only a notification goes out.
			if (this.func_98271_a() != null) {
				BlockState blockstate = this.func_98271_a().func_180495_p(this.func_177221_b());
				this.func_98271_a().func_184138_a(MobSpawnerTileEntity.this.field_174879_c, blockstate, blockstate, 4);
			}

		}
	};

	public MobSpawnerTileEntity() {
		super((TileEntityType<?>) Spawner.TILE_ENTITY_SPAWNER.get());
	}

	@Override
	public void onLoad() {
		super.onLoad();
		if (this.func_145830_o() && !this.func_145831_w().func_201670_d()) {
			// The block under this tile is expected to be a MobSpawnerBlock.
			MobSpawnerBlock block = (MobSpawnerBlock) func_195044_w().func_177230_c();
			if (block != null) {
				block.onTileEntityLoad(this.func_145831_w(), this.field_174879_c);
			}
		}
	}

	@Override
	public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket pkt) {
		CompoundNBT tag = pkt.func_148857_g();
		// Packet contents go through the same update-tag path, using the block state this tile
		// currently holds.
		this.handleUpdateTag(func_195044_w(), tag);
	}

	@Override
	public void func_230337_a_(BlockState p_230337_1_, CompoundNBT p_230337_2_) {
		super.func_230337_a_(p_230337_1_, p_230337_2_);
		// Spawner settings are read from the tile's own tag, which matches the write method below.
		this.spawner.func_98270_a(p_230337_2_);
	}

	@Override
	public CompoundNBT func_189515_b(CompoundNBT p_189515_1_) {
		super.func_189515_b(p_189515_1_);
		this.spawner.func_189530_b(p_189515_1_);
		return p_189515_1_;
	}

	public void func_73660_a() {
		this.spawner.func_98278_g();
	}

	@Nullable
	public SUpdateTileEntityPacket func_189518_D_() {
		return new SUpdateTileEntityPacket(this.field_174879_c, 1, this.func_189517_E_());
	}

	public CompoundNBT func_189517_E_() {
		CompoundNBT compoundnbt = this.func_189515_b(new CompoundNBT());
		// Removing the list means client copies carry no spawn potentials.
		compoundnbt.func_82580_o("SpawnPotentials");
		return compoundnbt;
	}

	@Override
	public boolean func_145842_c(int p_145842_1_, int p_145842_2_) {
		// Event ids the spawner accepts are consumed here, and any other id falls through to the
		// base handler.
		return this.spawner.func_98268_b(p_145842_1_) ? true : super.func_145842_c(p_145842_1_, p_145842_2_);
	}

	public boolean func_183000_F() {
		return true;
	}

	public MobAbstractSpawner getSpawner() {
		return this.spawner;
	}
}
