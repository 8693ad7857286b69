package com.ralrinex.maheshhdwallpapers.puzzle.model;

/**
 * 每个Block的实体类，里面包含了该block的位置（position）及其坐标
 */
public class Block
{
    /**
     * Block keeps its position together with two coordinates; lXTPosition and wXTPosition are
     * stored as given.
     */
    public int position;
    public int lXTPosition;
    public int wXTPosition;

    public Block(int position, int lXTPosition, int wXTPosition)
    {
        this.position = position;
        this.lXTPosition = lXTPosition;
        this.wXTPosition = wXTPosition;
    }
}
