package com.ralrinex.maheshhdwallpapers.puzzle.model;

/**
 * 每个Block的实体类，里面包含了该block的位置（position）及其坐标
 */
public class Block
{
    /**
     * Block keeps its position together with two coordinates, the column and the row where the
     * block lies.
     */
    public int position;
    public int columnPosition;
    public int rowPosition;

    public Block(int position, int columnPosition, int rowPosition)
    {
        this.position = position;
        this.columnPosition = columnPosition;
        this.rowPosition = rowPosition;
    }
}
