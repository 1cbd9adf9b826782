// Dweller Heads: the floor, wall and item of the head of each supported dweller mod that is present
const CaveDwellerCompat = Java.loadClass('dev.zenravia.CaveDwellerCompat')
const SkullBlock = Java.loadClass('net.minecraft.world.level.block.SkullBlock')
const WallSkullBlock = Java.loadClass('net.minecraft.world.level.block.WallSkullBlock')
const DorverioHeadBlockItem = Java.loadClass('dev.dorverio.kubejs.DorverioHeadBlockItem')
const heads = ['cave_dweller', 'pale_hound', 'bread_dweller', 'the_clogger'].filter(mod => CaveDwellerCompat.hasHead(mod))

StartupEvents.registry('block', event => {
  heads.forEach(mod => {
    event.createCustom('zenravia:' + mod + '_head', () => new SkullBlock())
    event.createCustom('zenravia:' + mod + '_wall_head', () => new WallSkullBlock())
  })
})

StartupEvents.registry('item', event => {
  heads.forEach(mod => {
    event.createCustom('zenravia:' + mod + '_head', () => {
      DorverioHeadBlockItem.FLOOR_ID = 'zenravia:' + mod + '_head'
      DorverioHeadBlockItem.WALL_ID = 'zenravia:' + mod + '_wall_head'
      return new DorverioHeadBlockItem()
    })
  })
})
