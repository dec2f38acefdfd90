/*
 * Shows a class picker that pages through three classes, previewing each one's text, starter items
 * and the local player wearing a sample outfit, then asks for confirmation. page and confirm are
 * the only view state: render reads page every frame, while changing confirm rebuilds the buttons
 * through widgets. Confirming sends the class name to the server, records it locally and closes
 * the screen.
 */
package com.meltador;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;

public final class ClassSelectionScreen extends Screen {
    private static final int BG = 0xF4141110, PANEL = 0xF21D1915, DEEP = 0xE90B0908, TEXT = 0xFFF0E7D5, MUTED = 0xFFAAA094,
            GOLD = 0xFFE3BE62, RED = 0xFFE25A50, PURPLE = 0xFFC27AF3;
    /**
     * x, y, w, h hold the centred panel rectangle set at layout; all drawing and every button
     * position are relative to it.
     */
    private final int attackers,tanks,mages; private PlayerClass page=PlayerClass.TANK; private int x,y,w,h; private boolean confirm;
    public ClassSelectionScreen(int a,int t,int m){super(Component.m_237115_("gui.meltador.choose_path"));attackers=a;tanks=t;mages=m;}
    /**
     * Caps the panel at 354 by 206 while leaving at least 8 pixels on each side, then centres it:
     * a 300-pixel-wide window gives w 284 and x 8.
     */
    @Override protected void m_7856_(){w=Math.min(354,f_96543_-16);h=Math.min(206,f_96544_-16);x=(f_96543_-w)/2;y=(f_96544_-h)/2;widgets();}
    /**
     * Clearing first keeps mode switches from stacking duplicate buttons; confirm mode shows only
     * Cancel and Confirm, and Cancel just returns to browsing.
     */
    private void widgets(){m_169413_(); if(confirm){m_142416_(Button.m_253074_(Component.m_237115_("gui.meltador.cancel"),b->{confirm=false;widgets();}).m_252987_(x+70,y+h-29,92,19).m_253136_());m_142416_(Button.m_253074_(Component.m_237115_("gui.meltador.confirm_class"),b->select()).m_252987_(x+w-164,y+h-29,126,19).m_253136_());return;}
        // The arrows only reassign page without a rebuild, since no button depends on the class
        // being shown.
        m_142416_(Button.m_253074_(Component.m_237113_("‹"),b->page=prev(page)).m_252987_(x+10,y+27,24,20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237113_("›"),b->page=next(page)).m_252987_(x+w-34,y+27,24,20).m_253136_());
        m_142416_(Button.m_253074_(Component.m_237115_("gui.meltador.choose"),b->{confirm=true;widgets();}).m_252987_(x+w-124,y+h-29,108,19).m_253136_());
    }
    /**
     * The local state is set before any server reply; the server ignores the request if the player
     * already has a class.
     */
    private void select(){BoundNetwork.CH.sendToServer(new SelectClassPacket(page.name()));ClientClassState.set(page.name());m_7379_();}
    @Override public boolean m_6913_(){return true;}
    /**
     * Draws back to front and calls the parent render last, so the buttons sit on top of the
     * panels.
     */
    @Override public void m_88315_(GuiGraphics g,int mx,int my,float pt){
        m_280273_(g); g.m_280509_(x-3,y-3,x+w+3,y+h+3,0xE6080707); frame(g,x-3,y-3,w+6,h+6,0xFF3B3835); frame(g,x,y,w,h,0xFF8A7447); frame(g,x+4,y+4,w-8,h-8,accent()); g.m_280509_(x+7,y+7,x+w-7,y+h-7,BG);
        ornament(g,x+12,y+12,false);ornament(g,x+w-12,y+12,true);ornament(g,x+12,y+h-12,false);ornament(g,x+w-12,y+h-12,true);
        g.m_280137_(f_96547_,"§lBOUND CLASSES",x+w/2,y+10,GOLD); g.m_280653_(f_96547_,Component.m_237115_(page.translationKey),x+w/2,y+30,accent()); g.m_280509_(x+42,y+44,x+w-42,y+45,0x884D4438);
        if(confirm){renderConfirm(g);super.m_88315_(g,mx,my,pt);return;}
        int lx=x+16,ty=y+54,lw=116,ph=112; g.m_280509_(lx,ty,lx+lw,ty+ph,DEEP); frame(g,lx,ty,lw,ph,0xFF5C5144); frame(g,lx+3,ty+3,lw-6,ph-6,0x886F5A35); rune(g,lx+lw/2,ty+58,32,accent()); renderPlayer(g,lx+lw/2,ty+101,mx,my);
        // Keys are built from the lower-cased enum name, so TANK reads gui.meltador.role.tank.
        int rx=x+145,rw=w-161; g.m_280509_(rx,ty,rx+rw,ty+ph,0xD8110E0C); frame(g,rx,ty,rw,ph,0xFF5C5144); int yy=ty+10; line(g,Component.m_237110_("gui.meltador.role_label",Component.m_237115_("gui.meltador.role."+page.name().toLowerCase())),rx+10,yy,accent()); yy+=17;
        // The affinity value is the fixed text 10% for every class.
        line(g,Component.m_237115_("gui.meltador.health."+page.name().toLowerCase()),rx+10,yy,TEXT); yy+=13; line(g,Component.m_237110_("gui.meltador.primary",Component.m_237115_("gui.meltador.skill."+page.skillId)),rx+10,yy,TEXT); yy+=13; line(g,Component.m_237110_("gui.meltador.affinity","10%"),rx+10,yy,GOLD); yy+=15; line(g,Component.m_237115_("gui.meltador.kit_bonus."+page.name().toLowerCase()),rx+10,yy,TEXT);
        g.m_280509_(rx+8,ty+82,rx+rw-8,ty+83,0x665B5146); line(g,Component.m_237115_("gui.meltador.starter_gear"),rx+10,ty+88,MUTED); drawGear(g,rx+10,ty+97); g.m_280614_(f_96547_,Component.m_237115_("gui.meltador.browse_hint"),x+17,y+h-24,MUTED,false); super.m_88315_(g,mx,my,pt);
    }
    private void renderConfirm(GuiGraphics g){int bx=x+43,by=y+58,bw=w-86,bh=103;g.m_280509_(bx,by,bx+bw,by+bh,0xF00A0807);frame(g,bx,by,bw,bh,accent());rune(g,x+w/2,by+52,42,(accent()&0xFFFFFF)|0x33000000);g.m_280653_(f_96547_,Component.m_237110_("gui.meltador.confirm_title",Component.m_237115_(page.translationKey)),x+w/2,by+15,accent());g.m_280653_(f_96547_,Component.m_237115_("gui.meltador.confirm_desc"),x+w/2,by+38,TEXT);g.m_280653_(f_96547_,Component.m_237115_("gui.meltador.confirm_gear"),x+w/2,by+54,MUTED);g.m_280653_(f_96547_,Component.m_237115_("gui.meltador.confirm_once"),x+w/2,by+73,GOLD);}
    /**
     * Swaps a preview outfit onto the client player just long enough to draw the model, and the
     * finally block restores the four saved stacks even if drawing throws. The model turns toward
     * the mouse, measured from a point 57 pixels above its anchor.
     */
    private void renderPlayer(GuiGraphics g,int px,int py,int mx,int my){LocalPlayer p=Minecraft.m_91087_().f_91074_;if(p==null)return;ItemStack ih=p.m_6844_(EquipmentSlot.HEAD),ic=p.m_6844_(EquipmentSlot.CHEST),il=p.m_6844_(EquipmentSlot.LEGS),ib=p.m_6844_(EquipmentSlot.FEET);try{p.m_8061_(EquipmentSlot.HEAD,new ItemStack(Items.f_42407_));p.m_8061_(EquipmentSlot.CHEST,page==PlayerClass.TANK?new ItemStack(Items.f_42408_):ItemStack.f_41583_);p.m_8061_(EquipmentSlot.LEGS,ItemStack.f_41583_);p.m_8061_(EquipmentSlot.FEET,page==PlayerClass.MAGE?ItemStack.f_41583_:new ItemStack(Items.f_42463_));InventoryScreen.m_274545_(g,px,py,42,px-mx,py-57-my,p);}finally{p.m_8061_(EquipmentSlot.HEAD,ih);p.m_8061_(EquipmentSlot.CHEST,ic);p.m_8061_(EquipmentSlot.LEGS,il);p.m_8061_(EquipmentSlot.FEET,ib);}}
    /**
     * Icons sit 21 pixels apart in one row starting at sx.
     */
    private void drawGear(GuiGraphics g,int sx,int sy){for(ItemStack s:previewKit()){g.m_280480_(s,sx,sy);sx+=21;}}
    /**
     * Any class other than ATTACKER or TANK gets the last kit, which includes two stacks of three
     * potions.
     */
    private List<ItemStack> previewKit(){List<ItemStack>out=new ArrayList<>();if(page==PlayerClass.ATTACKER){out.add(new ItemStack(Items.f_42420_));out.add(new ItemStack(Items.f_42407_));out.add(new ItemStack(Items.f_42463_));}else if(page==PlayerClass.TANK){out.add(new ItemStack(Items.f_42740_));out.add(new ItemStack(Items.f_42407_));out.add(new ItemStack(Items.f_42408_));out.add(new ItemStack(Items.f_42463_));}else{out.add(new ItemStack(Items.f_42407_));out.add(PotionUtils.m_43549_(new ItemStack(Items.f_42736_,3),Potions.f_43623_));out.add(PotionUtils.m_43549_(new ItemStack(Items.f_42736_,3),Potions.f_43582_));}return out;}
    /**
     * accent gives gold for TANK, red for ATTACKER and purple for anything else.
     */
    private void line(GuiGraphics g,Component c,int xx,int yy,int col){g.m_280614_(f_96547_,c,xx,yy,col,false);}private int accent(){return page==PlayerClass.TANK?GOLD:page==PlayerClass.ATTACKER?RED:PURPLE;}
    /**
     * next cycles TANK, ATTACKER, MAGE and back to TANK; prev walks the same ring backwards; any
     * other value maps to TANK.
     */
    private static PlayerClass next(PlayerClass c){return c==PlayerClass.TANK?PlayerClass.ATTACKER:c==PlayerClass.ATTACKER?PlayerClass.MAGE:PlayerClass.TANK;}private static PlayerClass prev(PlayerClass c){return c==PlayerClass.TANK?PlayerClass.MAGE:c==PlayerClass.MAGE?PlayerClass.ATTACKER:PlayerClass.TANK;}
    /**
     * Draws a one-pixel outline lying just inside the rectangle from (x, y) to (x+w, y+h).
     */
    private static void frame(GuiGraphics g,int x,int y,int w,int h,int c){g.m_280509_(x,y,x+w,y+1,c);g.m_280509_(x,y+h-1,x+w,y+h,c);g.m_280509_(x,y,x+1,y+h,c);g.m_280509_(x+w-1,y,x+w,y+h,c);}
    /**
     * Draws a 9-pixel bar reaching 8 pixels inward (leftward when right is true), a 7-pixel tick
     * through the anchor and a dimmer 5-pixel bar 3 pixels lower; min and max keep each fill's
     * corners ordered.
     */
    private static void ornament(GuiGraphics g,int x,int y,boolean right){int d=right?-1:1;g.m_280509_(Math.min(x,x+d*8),y,Math.max(x,x+d*8)+1,y+1,0xFFD7B66C);g.m_280509_(x,y-3,x+1,y+4,0xFFD7B66C);g.m_280509_(Math.min(x,x+d*4),y+3,Math.max(x,x+d*4)+1,y+4,0x887E6740);}
    /**
     * Forces alpha to 0x55, plots 48 points on a circle of radius r and adds a centred cross whose
     * bars are r long; an r of 32 gives a 64-pixel ring.
     */
    private static void rune(GuiGraphics g,int cx,int cy,int r,int c){c=(c&0xFFFFFF)|0x55000000;for(int i=0;i<48;i++){double t=Math.PI*2*i/48;int xx=(int)(cx+Math.cos(t)*r),yy=(int)(cy+Math.sin(t)*r);g.m_280509_(xx,yy,xx+1,yy+1,c);}g.m_280509_(cx-r/2,cy,cx+r/2,cy+1,c);g.m_280509_(cx,cy-r/2,cx+1,cy+r/2,c);}
}
